/*
 * Turns map, location, search and route objects, numbers and flags into text by concatenation or
 * StringBuilder appends, and passes some of that text to loggers. Each function stands alone, and
 * none keeps state of its own. The only state touched is what callers pass in: builders, lists,
 * maps and the OpenSSLProvider, all changed in place. Helpers that take a builder append to the
 * caller's builder, and where they return a String it holds the builder's whole content, including
 * text appended before the call. A few helpers do side work as well: filling a list or map,
 * putting provider entries, cancelling requests through AppUtils, or calling
 * ResultUtils.checkResult before making a Kotlin Ref.
 */
package app.map.strings

import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.fence.GeoFence
import com.amap.api.fence.PoiItem
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.MapView
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.WearMapView
import com.amap.api.maps.model.BasePointOverlay
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.HeatMapLayerOptions
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.model.Text
import com.amap.api.maps.model.TextOptions
import com.amap.api.maps.offlinemap.City
import com.amap.api.maps.offlinemap.OfflineMapManager
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusStationItem
import com.amap.api.services.cloud.CloudItem
import com.amap.api.services.cloud.CloudSearch
import com.amap.api.services.core.AMapException
import com.amap.api.services.district.DistrictItem
import com.amap.api.services.district.DistrictSearchQuery
import com.amap.api.services.geocoder.GeocodeAddress
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.poisearch.SubPoiItem
import com.amap.api.services.road.Crossroad
import com.amap.api.services.road.Road
import com.amap.api.services.route.DriveStep
import com.amap.api.services.route.RailwayStationItem
import com.amap.api.services.route.RideStep
import com.amap.api.services.route.RouteRailwayItem
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.TruckStep
import com.amap.api.services.route.WalkStep
import com.amap.api.services.weather.LocalDayWeatherForecast
import com.amap.api.services.weather.LocalWeatherLive
import com.google.android.exoplayer2.util.Log
import com.huawei.hms.support.log.HMSLog
import com.huawei.secure.android.common.encrypt.utils.b
import com.meizu.cloud.pushinternal.DebugLogger
import com.tencent.bugly.proguard.k_2

import app.common.util.AppUtils

import app.logger.core.util.Logger

import app.result.core.ResultUtils

import io.flutter.plugin.common.MethodChannel

import java.io.File

import kotlin.jvm.internal.Ref

import org.conscrypt.OpenSSLProvider
import org.json.JSONException
import org.xmlpull.v1.XmlPullParser

/**
 * Appends the identity hash, which ignores any overridden hashCode, so two AMap objects that
 * compare equal still give different numbers. The builder is changed in place, and the returned
 * text includes whatever the caller had already put in it.
 */
fun appendMapIdentity(map: AMap, builder: StringBuilder): String {
    builder.append(System.identityHashCode(map).toString())
    return builder.toString()
}

/**
 * The query is turned into text by its own toString, so the output depends on that type. Because
 * every parameter is non-null, a null passed from Java is rejected when the function is entered.
 * The same holds for each concat helper below.
 */
fun concatRegeocodeQuery(prefix: String, query: RegeocodeQuery, second: String, third: String, fourth: String): String {
    return prefix + query + second + third + fourth
}

/**
 * Example: prefix "id=" and value 7 give "id=7".
 */
fun concatInt(prefix: String, value: Int): String {
    return prefix + value
}

fun concatTip(prefix: String, tip: Tip, second: String, third: String, fourth: String): String {
    return prefix + tip + second + third + fourth
}

/**
 * Example: "n=", 3 and ";" give "n=3;".
 */
fun concatIntString(prefix: String, value: Int, second: String): String {
    return prefix + value + second
}

fun concatPoiQuery(prefix: String, query: PoiSearch.Query, second: String, third: String, fourth: String): String {
    return prefix + query + second + third + fourth
}

/**
 * The ints are joined as text, not added, because the left side is already a String. For example,
 * "a", 1, "-" and 2 give "a1-2", not a sum.
 */
fun concatTwoInts(prefix: String, first: Int, second: String, third: Int): String {
    return prefix + first + second + third
}

fun concatSubPoiItem(prefix: String, item: SubPoiItem, second: String, third: String, fourth: String): String {
    return prefix + item + second + third + fourth
}

/**
 * As with concatTwoInts, both ints become digits in the text. For example, "x", 2, "y", 3 and "z"
 * give "x2y3z".
 */
fun concatIntsAndStrings(prefix: String, first: Int, second: String, third: Int, fourth: String): String {
    return prefix + first + second + third + fourth
}

fun concatCrossroad(prefix: String, crossroad: Crossroad, second: String, third: String, fourth: String): String {
    return prefix + crossroad + second + third + fourth
}

/**
 * Negative values keep their sign, so "v" and -5 give "v-5".
 */
fun concatLong(prefix: String, value: Long): String {
    return prefix + value
}

fun concatRoad(prefix: String, road: Road, second: String, third: String, fourth: String): String {
    return prefix + road + second + third + fourth
}

/**
 * Two separate results: value is appended to the caller's list as a side effect, and the returned
 * number is only left + right. Int overflow wraps, so Int.MAX_VALUE + 1 returns Int.MIN_VALUE.
 */
fun addIntAndSum(value: Int, list: ArrayList<Int>, left: Int, right: Int): Int {
    list.add(value)
    return left + right
}

fun concatDriveStep(prefix: String, step: DriveStep, second: String, third: String, fourth: String): String {
    return prefix + step + second + third + fourth
}

/**
 * Uses the Uri's toString form, so the full string form of the Uri follows the prefix.
 */
fun concatUri(prefix: String, uri: Uri): String {
    return prefix + uri
}

fun concatRailwayStationItem(prefix: String, item: RailwayStationItem, second: String, third: String, fourth: String): String {
    return prefix + item + second + third + fourth
}

fun concatFragment(prefix: String, fragment: Fragment, second: String): String {
    return prefix + fragment + second
}

fun concatRideStep(prefix: String, step: RideStep, second: String, third: String, fourth: String): String {
    return prefix + step + second + third + fourth
}

fun concatGeoFence(prefix: String, fence: GeoFence, second: String, third: String, fourth: String): String {
    return prefix + fence + second + third + fourth
}

/**
 * Makes a new k_2.a, passes it to bugly.a, and returns that same instance, so any changes bugly.a
 * makes to it can be seen by the caller.
 */
fun newBuglyOptionsBuilder(bugly: k_2): k_2.a {
    val builder = k_2.a()
    bugly.a(builder)
    return builder
}

fun concatFencePoiItem(prefix: String, item: PoiItem, second: String, third: String, fourth: String): String {
    return prefix + item + second + third + fourth
}

fun concatRouteRailwayItem(prefix: String, item: RouteRailwayItem, second: String, third: String, fourth: String): String {
    return prefix + item + second + third + fourth
}

fun concatLocation(prefix: String, location: AMapLocation, second: String, third: String, fourth: String): String {
    return prefix + location + second + third + fourth
}

fun concatDriveRouteQuery(prefix: String, query: RouteSearch.DriveRouteQuery, second: String, third: String, fourth: String): String {
    return prefix + query + second + third + fourth
}

fun concatLocationClient(prefix: String, client: AMapLocationClient, second: String, third: String, fourth: String): String {
    return prefix + client + second + third + fourth
}

fun concatFromAndTo(prefix: String, fromAndTo: RouteSearch.FromAndTo, second: String, third: String, fourth: String): String {
    return prefix + fromAndTo + second + third + fourth
}

fun concatClientOption(prefix: String, option: AMapLocationClientOption, second: String, third: String, fourth: String): String {
    return prefix + option + second + third + fourth
}

fun concatTruckRouteQuery(prefix: String, query: RouteSearch.TruckRouteQuery, second: String, third: String, fourth: String): String {
    return prefix + query + second + third + fourth
}

/**
 * The flag is written as "true" or "false" between the two strings.
 */
fun concatClientOptionFlag(prefix: String, option: AMapLocationClientOption, second: String, flag: Boolean, third: String): String {
    return prefix + option + second + flag + third
}

fun concatTruckStep(prefix: String, step: TruckStep, second: String, third: String, fourth: String): String {
    return prefix + step + second + third + fourth
}

fun concatMap(prefix: String, map: AMap, second: String, third: String, fourth: String): String {
    return prefix + map + second + third + fourth
}

fun concatWalkStep(prefix: String, step: WalkStep, second: String, third: String, fourth: String): String {
    return prefix + step + second + third + fourth
}

/**
 * Same layout as concatClientOptionFlag, with the map's toString text in place of the option.
 */
fun concatMapFlag(prefix: String, map: AMap, second: String, flag: Boolean, third: String): String {
    return prefix + map + second + flag + third
}

fun concatWeatherForecast(prefix: String, forecast: LocalDayWeatherForecast, second: String, third: String, fourth: String): String {
    return prefix + forecast + second + third + fourth
}

/**
 * Example: null with 2 gives 4 + 2 = 6, and "abc" with 2 gives 5.
 */
fun lengthPlusInt(text: String?, value: Int): Int {
    // A null text counts as "null", as String.valueOf does
    return text.toString().length + value
}

fun concatWeatherLive(prefix: String, live: LocalWeatherLive, second: String, third: String, fourth: String): String {
    return prefix + live + second + third + fourth
}

fun concatMapOptions(prefix: String, options: AMapOptions, second: String, third: String, fourth: String): String {
    return prefix + options + second + third + fourth
}

/**
 * java.io.File.toString returns the path as it was given, so a relative path stays relative in the
 * result.
 */
fun concatFile(prefix: String, file: File): String {
    return prefix + file
}

fun concatMapView(prefix: String, view: MapView, second: String, third: String, fourth: String): String {
    return prefix + view + second + third + fourth
}

/**
 * Works for any non-null object. Its toString decides the text.
 */
fun concatObject(prefix: String, obj: Any): String {
    return prefix + obj
}

fun concatTextureMapView(prefix: String, view: TextureMapView, second: String, third: String, fourth: String): String {
    return prefix + view + second + third + fourth
}

/**
 * Capacity only sets the builder's starting size. It does not limit the result, and a negative
 * value makes the constructor throw NegativeArraySizeException.
 */
fun buildIntStringInt(capacity: Int, text: String, value: Int): String {
    return StringBuilder(capacity).append(text).append(value).toString()
}

fun concatUiSettings(prefix: String, settings: UiSettings, second: String, third: String, fourth: String): String {
    return prefix + settings + second + third + fourth
}

fun concatTwoStrings(prefix: String, suffix: String): String {
    return prefix + suffix
}

/**
 * The flag is written as "true" or "false" after the settings text.
 */
fun concatUiSettingsFlag(prefix: String, settings: UiSettings, second: String, flag: Boolean, third: String): String {
    return prefix + settings + second + flag + third
}

fun concatThreeStrings(prefix: String, middle: String, suffix: String): String {
    return prefix + middle + suffix
}

fun concatWearMapView(prefix: String, view: WearMapView, second: String, third: String, fourth: String): String {
    return prefix + view + second + third + fourth
}

fun concatFourStrings(prefix: String, second: String, third: String, fourth: String): String {
    return prefix + second + third + fourth
}

fun concatPointOverlay(prefix: String, overlay: BasePointOverlay, second: String, third: String, fourth: String): String {
    return prefix + overlay + second + third + fourth
}

/**
 * Changes the caller's builder. Calling it twice with the same arguments appends the pair twice.
 */
fun appendIntAndString(builder: StringBuilder, value: Int, text: String): String {
    builder.append(value)
    builder.append(text)
    return builder.toString()
}

fun concatCircle(prefix: String, circle: Circle, second: String, third: String, fourth: String): String {
    return prefix + circle + second + third + fourth
}

/**
 * Same as appendIntAndString, but for Long values. For example, 42L and "ms" append "42ms".
 */
fun appendLongAndString(builder: StringBuilder, value: Long, text: String): String {
    builder.append(value)
    builder.append(text)
    return builder.toString()
}

/**
 * Example: midX 100, halfWidth 40, ratio 0.5, offset 10 gives (100 - 40) * 0.5 + 10 = 40.
 */
fun scaleAndOffset(midX: Float, halfWidth: Float, ratio: Float, offset: Float): Float {
    // Only the difference is scaled, and offset is added unscaled afterwards. A ratio of 0
    // therefore returns offset alone.
    return (midX - halfWidth) * ratio + offset
}

fun concatCircleOptions(prefix: String, options: CircleOptions, second: String, third: String, fourth: String): String {
    return prefix + options + second + third + fourth
}

/**
 * The chars are appended as characters, not as numeric codes. For example, "k", '=' and '1' append
 * "k=1".
 */
fun appendStringAndChars(builder: StringBuilder, text: String, first: Char, second: Char): String {
    builder.append(text)
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

/**
 * The float goes only into the list and is not part of the returned sum. For example, width 2.5,
 * left 3 and right 4 add 2.5 to the list and return 7.
 */
fun addFloatAndSum(width: Float, list: ArrayList<Float>, left: Int, right: Int): Int {
    list.add(width)
    return left + right
}

fun concatMapStyleOptions(prefix: String, options: CustomMapStyleOptions, second: String, third: String, fourth: String): String {
    return prefix + options + second + third + fourth
}

fun appendTwoStrings(builder: StringBuilder, text: String, second: String): String {
    builder.append(text)
    builder.append(second)
    return builder.toString()
}

fun buildIntAndTwoStrings(capacity: Int, text: String, second: String): String {
    return StringBuilder(capacity).append(text).append(second).toString()
}

/**
 * Example: "a".hashCode() is 97, so left 3 and right 2 give (97 + 3) * 2 = 200. The multiply wraps
 * on Int overflow.
 */
fun combineHash(text: String, left: Int, right: Int): Int {
    return (text.hashCode() + left) * right
}

fun appendThreeStrings(builder: StringBuilder, text: String, second: String, third: String): String {
    builder.append(text)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}

/**
 * If key1 equals key2, the second put replaces the first, and the map holds one entry with value2.
 */
fun createPairMap(key1: String, value1: String, key2: String, value2: String): HashMap<String, String> {
    return HashMap<String, String>().apply {
        put(key1, value1)
        put(key2, value2)
    }
}

fun concatGroundOverlay(prefix: String, overlay: GroundOverlay, second: String, third: String, fourth: String): String {
    return prefix + overlay + second + third + fourth
}

/**
 * positionDescription reports where the parser is now, so call this before moving the parser on if
 * the text should point at the current spot.
 */
fun appendParserPosition(parser: XmlPullParser, builder: StringBuilder, text: String): String {
    builder.append(parser.positionDescription)
    builder.append(text)
    return builder.toString()
}

/**
 * checkResult runs first. If it throws, no ref is made. The new IntRef's element starts at 0.
 */
fun createIntRef(obj: Any): Ref.IntRef {
    ResultUtils.checkResult(obj)
    return Ref.IntRef()
}

fun concatGroundOverlayOptions(prefix: String, options: GroundOverlayOptions, second: String, third: String, fourth: String): String {
    return prefix + options + second + third + fourth
}

/**
 * StringBuffer is the synchronized counterpart of StringBuilder. The buffer returned already holds
 * text.
 */
fun newStringBuffer(text: String): StringBuffer {
    return StringBuffer().append(text)
}

/**
 * Same order as createIntRef. The new ObjectRef's element starts as null until the caller sets it.
 */
fun createObjectRef(obj: Any): Ref.ObjectRef<Any> {
    ResultUtils.checkResult(obj)
    return Ref.ObjectRef()
}

fun concatHeatMapOptions(prefix: String, options: HeatMapLayerOptions, second: String, third: String, fourth: String): String {
    return prefix + options + second + third + fourth
}

/**
 * Example: "w=", 4, ",h=" and 3 give "w=4,h=3". The capacity does not affect the text.
 */
fun buildMixedString(capacity: Int, text: String, value: Int, second: String, secondValue: Int): String {
    return StringBuilder(capacity).append(text).append(value).append(second).append(secondValue).toString()
}

/**
 * Cancels everything on the client's dispatcher first, then cancels each tag through
 * AppUtils.cancelByTag. Equal tags mean the same tag is cancelled twice.
 */
fun cancelAllRequests(startTag: Int, endTag: Int) {
    AppUtils.getHttpClient().dispatcher.cancelAll()
    AppUtils.cancelByTag(startTag)
    AppUtils.cancelByTag(endTag)
}

fun concatMarker(prefix: String, marker: Marker, second: String, third: String, fourth: String): String {
    return prefix + marker + second + third + fourth
}

/**
 * Returns the builder itself, not a String, so callers can keep appending.
 */
fun buildFourStrings(capacity: Int, text: String, second: String, third: String, fourth: String): StringBuilder {
    return StringBuilder(capacity).append(text).append(second).append(third).append(fourth)
}

/**
 * marker is passed as the log tag, and the message is text followed by the int's digits.
 */
fun logWarning(capacity: Int, text: String, value: Int, marker: String) {
    Log.w(marker, StringBuilder(capacity).append(text).append(value).toString())
}

fun concatMarkerOptions(prefix: String, options: MarkerOptions, second: String, third: String, fourth: String): String {
    return prefix + options + second + third + fourth
}

fun newStringBuilderFrom(text: String): StringBuilder {
    return StringBuilder().append(text)
}

/**
 * Keys are paired by position: key1 gets offsetY, key2 gets x, key3 gets y and key4 gets offsetX.
 * Repeated keys keep the last value written.
 */
fun putFourEntries(offsetY: Int, map: HashMap<String, Int>, key1: String, x: Int, key2: String, y: Int, key3: String, offsetX: Int, key4: String) {
    map[key1] = offsetY
    map[key2] = x
    map[key3] = y
    map[key4] = offsetX
}

fun concatPolyline(prefix: String, polyline: Polyline, second: String, third: String, fourth: String): String {
    return prefix + polyline + second + third + fourth
}

/**
 * Returns the builder, so the caller can append more before calling toString.
 */
fun buildStringIntString(text: String, argument: Int, second: String): StringBuilder {
    return StringBuilder().append(text).append(argument).append(second)
}

/**
 * A null exception message is appended as the text "null". The caller's builder keeps the appended
 * message after logging.
 */
fun logHmsError(exception: Exception, builder: StringBuilder, marker: String) {
    builder.append(exception.message)
    HMSLog.e(marker, builder.toString())
}

fun concatPolylineOptions(prefix: String, options: PolylineOptions, second: String, third: String, fourth: String): String {
    return prefix + options + second + third + fourth
}

fun buildStringIntStringIntString(text: String, argument: Int, second: String, fourth: Int, fifth: String): StringBuilder {
    return StringBuilder().append(text).append(argument).append(second).append(fourth).append(fifth)
}

/**
 * Same steps as logHmsError, but the text goes to DebugLogger.e under the tag marker.
 */
fun logDebugError(exception: Exception, builder: StringBuilder, marker: String) {
    builder.append(exception.message)
    DebugLogger.e(marker, builder.toString())
}

fun concatText(prefix: String, text: Text, second: String, third: String, fourth: String): String {
    return prefix + text + second + third + fourth
}

/**
 * The builder starts with text as its content, not as a capacity, then second is appended.
 */
fun buildStringPair(text: String, second: String): StringBuilder {
    return StringBuilder(text).append(second)
}

/**
 * marker is the tag, and the message is text followed by the int's digits.
 */
fun logHmsInfo(text: String, argument: Int, marker: String) {
    HMSLog.i(marker, text + argument)
}

fun concatTextOptions(prefix: String, options: TextOptions, second: String, third: String, fourth: String): String {
    return prefix + options + second + third + fourth
}

fun newStringBuilderPair(text: String, second: String): StringBuilder {
    return StringBuilder().append(text).append(second)
}

/**
 * The Number's toString decides the format, so 2.5 appears as "2.5" and 3 as "3".
 */
fun logDebugNumber(text: String, number: Number, second: String, marker: String) {
    android.util.Log.d(marker, text + number + second)
}

fun concatCity(prefix: String, city: City, second: String, third: String, fourth: String): String {
    return prefix + city + second + third + fourth
}

fun buildStringThree(text: String, second: String, third: String): StringBuilder {
    return StringBuilder().append(text).append(second).append(third)
}

fun buildStringThreeArgs(capacity: Int, text: String, second: String, third: String): String {
    return StringBuilder(capacity).append(text).append(second).append(third).toString()
}

/**
 * The result comes only from host's String hash, so equal hosts give equal results.
 */
fun requireNonNullsHash(host: String, path: String, methodCall: Any, scheme: String, result: MethodChannel.Result, resultName: String): Int {
    return host.hashCode()
}

fun buildFiveStrings(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
    return StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
}

/**
 * The flag is written as "true" or "false" between text and second.
 */
fun logDebugFlag(text: String, flag: Boolean, second: String, marker: String) {
    android.util.Log.d(marker, text + flag + second)
}

fun concatOfflineMapManager(prefix: String, manager: OfflineMapManager, second: String, third: String, fourth: String): String {
    return prefix + manager + second + third + fourth
}

/**
 * Both entries are put into the provider before a new, empty builder is returned. The builder has
 * no link to the provider.
 */
fun putAndNewBuilder(openSSLProvider: OpenSSLProvider, key1: String, value1: String, key2: String, value2: String): StringBuilder {
    openSSLProvider.put(key1, value1)
    openSSLProvider.put(key2, value2)
    return StringBuilder()
}

/**
 * Returns nothing. The caller reads the result from its own builder.
 */
fun appendIntAndTwo(builder: StringBuilder, value: Int, text: String, second: String) {
    builder.append(value)
    builder.append(text)
    builder.append(second)
}

fun concatBusLineItem(prefix: String, item: BusLineItem, second: String, third: String, fourth: String): String {
    return prefix + item + second + third + fourth
}

/**
 * Builds a new mutable map with exactly one entry.
 */
fun createSinglePairMap(key: String, value: String): HashMap<String, String> {
    return HashMap<String, String>().apply {
        put(key, value)
    }
}

/**
 * Example: "a", ':' and "b" append "a:b".
 */
fun appendStringCharString(builder: StringBuilder, text: String, char: Char, second: String) {
    builder.append(text)
    builder.append(char)
    builder.append(second)
}

fun concatBusLineQuery(prefix: String, query: BusLineQuery, second: String, third: String, fourth: String): String {
    return prefix + query + second + third + fourth
}

/**
 * Appends first and then logs, so the logged text includes the builder's earlier content.
 */
fun logDebugBuilder(builder: StringBuilder, text: String, marker: String) {
    builder.append(text)
    android.util.Log.d(marker, builder.toString())
}

fun concatBusStationItem(prefix: String, item: BusStationItem, second: String, third: String, fourth: String): String {
    return prefix + item + second + third + fourth
}

/**
 * Passes marker and the builder's full content, after the append, to b.f.
 */
fun logSecure(builder: StringBuilder, text: String, marker: String) {
    builder.append(text)
    b.f(marker, builder.toString())
}

fun concatCloudItem(prefix: String, item: CloudItem, second: String, third: String, fourth: String): String {
    return prefix + item + second + third + fourth
}

fun appendThreeValues(builder: StringBuilder, text: String, second: String, third: String) {
    builder.append(text)
    builder.append(second)
    builder.append(third)
}

fun concatCloudQuery(prefix: String, query: CloudSearch.Query, second: String, third: String, fourth: String): String {
    return prefix + query + second + third + fourth
}

fun appendFourValues(builder: StringBuilder, text: String, second: String, third: String, fourth: String) {
    builder.append(text)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

fun concatCorePoiItem(prefix: String, item: com.amap.api.services.core.PoiItem, second: String, third: String, fourth: String): String {
    return prefix + item + second + third + fourth
}

/**
 * The stored value is the builder's whole content after both appends, including any earlier text,
 * saved in the provider under key.
 */
fun appendAndPut(builder: StringBuilder, currentTime: String, second: String, openSSLProvider: OpenSSLProvider, key: String) {
    builder.append(currentTime)
    builder.append(second)
    openSSLProvider.put(key, builder.toString())
}

fun concatDistrictItem(prefix: String, item: DistrictItem, second: String, third: String, fourth: String): String {
    return prefix + item + second + third + fourth
}

/**
 * Appends the full stack trace text rather than just the message, then passes it to Logger.d with
 * marker as the tag.
 */
fun logThrowable(exception: Throwable, builder: StringBuilder, marker: String) {
    builder.append(android.util.Log.getStackTraceString(exception))
    Logger.d(marker, builder.toString())
}

fun concatDistrictQuery(prefix: String, query: DistrictSearchQuery, second: String, third: String, fourth: String): String {
    return prefix + query + second + third + fourth
}

/**
 * Example: false, "x" and "y" append "falsexy".
 */
fun appendBoolAndTwo(flag: Boolean, builder: StringBuilder, text: String, second: String) {
    builder.append(flag.toString())
    builder.append(text)
    builder.append(second)
}

fun concatGeocodeAddress(prefix: String, address: GeocodeAddress, second: String, third: String, fourth: String): String {
    return prefix + address + second + third + fourth
}

fun buildFourStringsInt(capacity: Int, text: String, second: String, third: String, fourth: String): String {
    return StringBuilder(capacity).append(text).append(second).append(third).append(fourth).toString()
}

/**
 * The JSON error is logged, and the AMapException is returned, not thrown, with errorMessage as its
 * message. Callers must throw it themselves.
 */
fun toAMapException(exception: JSONException, prefix: String, message: String, errorMessage: String): AMapException {
    // The logging happens before the exception is made, so the JSON error is recorded even if the
    // caller drops the returned exception.
    AppUtils.logJsonError(exception, prefix, message)
    return AMapException(errorMessage)
}

/**
 * The label text comes from the RecyclerView itself. The returned String includes everything the
 * builder held before.
 */
fun appendExceptionLabel(recyclerView: RecyclerView, builder: StringBuilder): String {
    builder.append(recyclerView.exceptionLabel())
    return builder.toString()
}

fun concatRegeocodeAddress(prefix: String, address: RegeocodeAddress, second: String, third: String, fourth: String): String {
    return prefix + address + second + third + fourth
}
