/*
 * Checks MapTextHelperKt's helpers for joining text, logging, filling maps and providers, int
 * arithmetic, cancelling requests, converting JSON errors and following kotlin.Result, all under
 * Robolectric. Each test feeds fixed inputs and compares exact outputs, so the expected strings
 * show the order in which a helper joins its arguments. Logged messages are read back through
 * ShadowLog by tag.
 */
package app.map.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import androidx.recyclerview.widget.RecyclerView;

import app.common.util.AppUtils;

import com.amap.api.services.poisearch.PoiSearch;

import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.conscrypt.OpenSSLProvider;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class MapTextHelperTest {
    /**
     * Takes the last item for the tag, so a test sees only the newest message written under it.
     */
    private static String logged(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void rendersSearchObjectsAndNumbers() {
        PoiSearch.Query query = new PoiSearch.Query("咖啡", "", "北京");
        // The query's toString follows the prefix, then the remaining three strings are joined in
        // argument order.
        assertEquals("q:" + query + "|a|b", MapTextHelperKt.concatPoiQuery("q:", query, "|", "a|", "b"));
        assertEquals("id=5", MapTextHelperKt.concatInt("id=", 5));
        assertEquals("x1y", MapTextHelperKt.appendIntAndString(new StringBuilder("x"), 1, "y"));
        // -1 as the first argument makes the helper throw NegativeArraySizeException.
        assertThrows(NegativeArraySizeException.class, () -> MapTextHelperKt.buildIntStringInt(-1, "a", 1));
    }

    @Test
    public void loggersWriteTagAndMessage() {
        MapTextHelperKt.logDebugBuilder(new StringBuilder("a"), "b", "T1");
        MapTextHelperKt.logSecure(new StringBuilder("a"), "b", "T2");
        // A null exception message is appended as the text null, giving e:null.
        MapTextHelperKt.logHmsError(new Exception((String) null), new StringBuilder("e:"), "T3");
        MapTextHelperKt.logDebugError(new Exception("boom"), new StringBuilder("e:"), "T4");
        MapTextHelperKt.logHmsInfo("n=", 3, "T5");
        // The leading 4 is not in the message; only w and 7 are joined.
        MapTextHelperKt.logWarning(4, "w", 7, "T6");
        MapTextHelperKt.logDebugNumber("d=", 1.0, "!", "T7");
        MapTextHelperKt.logDebugFlag("f=", true, "!", "T8");
        // For an IOException caused by UnknownHostException only the builder's text is logged,
        // with no exception text after it.
        MapTextHelperKt.logThrowable(new IOException(new UnknownHostException()), new StringBuilder("net:"), "T9");
        List<String> messages = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            messages.add(logged("T" + i));
        }
        assertEquals(List.of("ab", "ab", "e:null", "e:boom", "n=3", "w7", "d=1.0!", "f=true!", "net:"), messages);
    }

    @Test
    public void fillsMapsAndProviders() {
        // The same key given twice keeps the later value, so k maps to 2.
        assertEquals(Map.of("k", "2"), MapTextHelperKt.createPairMap("k", "1", "k", "2"));
        HashMap<String, Integer> offsets = new HashMap<>();
        // Each key follows its value in the arguments, so 1 goes with offsetY, 2 with x, 3 with y
        // and 4 with offsetX.
        MapTextHelperKt.putFourEntries(1, offsets, "offsetY", 2, "x", 3, "y", 4, "offsetX");
        assertEquals(Map.of("offsetY", 1, "x", 2, "y", 3, "offsetX", 4), offsets);
        OpenSSLProvider provider = new OpenSSLProvider();
        // Both pairs go into the provider, the second a overwriting the first, and the helper
        // returns a new empty StringBuilder.
        assertEquals("", MapTextHelperKt.putAndNewBuilder(provider, "a", "1", "a", "2").toString());
        // 9 and s are appended to t= and the text t=9s is stored under c.
        MapTextHelperKt.appendAndPut(new StringBuilder("t="), "9", "s", provider, "c");
        assertEquals("2", provider.get("a"));
        assertEquals("t=9s", provider.get("c"));
    }

    @Test
    public void arithmeticWrapsAsInt() {
        ArrayList<Integer> values = new ArrayList<>();
        // Integer.MAX_VALUE + 1 wraps to Integer.MIN_VALUE, and only the first int, 9, is added to
        // the list.
        assertEquals(Integer.MIN_VALUE, MapTextHelperKt.addIntAndSum(9, values, Integer.MAX_VALUE, 1));
        assertEquals(List.of(9), values);
        // A zero tolerance means the float result must be exactly 40.
        assertEquals(40f, MapTextHelperKt.scaleAndOffset(100, 40, 0.5f, 10), 0f);
        // The hash of a is 97, and (97 + 3) * 31 = 3100 matches the expected value.
        assertEquals(3100, MapTextHelperKt.combineHash("a", 3, 31));
        // null counts as the four-character text null, so 4 + 2 gives 6.
        assertEquals(6, MapTextHelperKt.lengthPlusInt(null, 2));
        MethodChannel.Result result = new MethodChannel.Result() {
            public void success(Object value) { }
            public void error(String code, String message, Object details) { }
            public void notImplemented() { }
        };
        // With every argument non-null the checks pass and the result is the hash of the first
        // string.
        assertEquals("h".hashCode(), MapTextHelperKt.requireNonNullsHash("h", "p", new Object(), "s", result, "n"));
    }

    @Test
    public void pendingCallsAreCancelledByTagAndAll() throws Exception {
        // Nothing calls accept on this loopback server, so both calls stay pending until they are
        // cancelled.
        try (ServerSocket server = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getLocalPort() + "/";
            Call seven = AppUtils.getHttpClient().newCall(new Request.Builder().url(url).tag(7).build());
            Call eight = AppUtils.getHttpClient().newCall(new Request.Builder().url(url).tag(8).build());
            Callback ignore = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                }
            };
            seven.enqueue(ignore);
            eight.enqueue(ignore);
            // Only the call tagged 7 is cancelled; the call tagged 8 keeps running.
            AppUtils.cancelByTag(7);
            assertTrue(seven.isCanceled());
            assertFalse(eight.isCanceled());
            // Call eight is cancelled though 8 is neither argument, so this helper does not pick
            // calls by these numbers.
            MapTextHelperKt.cancelAllRequests(1, 2);
            assertTrue(eight.isCanceled());
        }
    }

    @Test
    public void jsonErrorBecomesAMapExceptionWithTheSettingsText() {
        // The returned exception carries the last string, while heap and msg are joined and logged
        // under AppUtils, as AppUtils.logJsonError writes them.
        assertEquals("settings", MapTextHelperKt.toAMapException(new JSONException("bad"), "heap", "msg", "settings").getErrorMessage());
        assertEquals("heapmsg", logged("AppUtils"));
    }

    @Test
    public void refsFollowCheckResult() {
        Object failure = ResultKt.createFailure(new IllegalStateException("failed"));
        // A failed kotlin.Result makes createIntRef rethrow the held exception.
        assertThrows(IllegalStateException.class, () -> MapTextHelperKt.createIntRef(failure));
        // Any other value yields refs at their defaults: 0 for the IntRef, null for the ObjectRef.
        assertEquals(0, MapTextHelperKt.createIntRef("plain").element);
        assertNull(MapTextHelperKt.createObjectRef("plain").element);
    }

    @Test
    public void labelsKeepTheBuildersContent() throws Exception {
        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        // The view's exceptionLabel text is appended unchanged after the builder's prefix.
        assertEquals("rv:" + view.exceptionLabel(), MapTextHelperKt.appendExceptionLabel(view, new StringBuilder("rv:")));
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        parser.next();
        // The empty third argument adds nothing, so the result is the prefix plus the parser's
        // position description.
        assertEquals("at " + parser.getPositionDescription(), MapTextHelperKt.appendParserPosition(parser, new StringBuilder("at "), ""));
    }
}
