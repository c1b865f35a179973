/*
 * Holds the Bundle that UpdateDialog keeps and reads its texts from.
 */
package app.common.update.dialog;

import android.os.Bundle;

public class UpdateParams {
    // download_url, title, content
    public final Bundle bundle = new Bundle();
}
