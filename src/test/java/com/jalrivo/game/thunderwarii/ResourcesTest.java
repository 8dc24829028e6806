/*
 * Robolectric tests, run against API level 28, that check the app's generated resource IDs and
 * resources: every ID maps back to its own name, drawables and colours load, the app label and a
 * class-name string match, a notification layout takes content, and a raw sound starts with the
 * expected header. Each test only reads the shared application context and its resources.
 */
package com.jalrivo.game.thunderwarii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 28)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdNamesItsOwnResource() throws Exception {
        // Each public nested class of R is one resource type, and each static field's int is an
        // ID, so getResourceName should give back "package:type/field".
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                String expected = context.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName();
                assertEquals(expected, res.getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void drawablesColoursAndStringsLoad() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            // The field name is the failure message, so a drawable that fails to load is named in
            // the report.
            assertNotNull(field.getName(), res.getDrawable(field.getInt(null), null));
        }
        int[] colours = {R.color.gc_green, R.color.gc_light_green, R.color.gc_white, R.color.gc_gray, R.color.gc_black};
        // Each expected value is an ARGB int with alpha FF, so every colour must be fully opaque.
        int[] expected = {0xFF00FF00, 0xFF90EE90, 0xFFFFFFFF, 0xFF808080, 0xFF000000};
        for (int i = 0; i < colours.length; i++) {
            assertEquals(expected[i], res.getColor(colours[i], null));
        }
        assertEquals("ThunderWarII", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        assertEquals(context.getPackageName() + ".ThunderWarII", res.getString(R.string.g_class_name));
    }

    @Test
    public void notificationLayoutTakesTextAndImage() {
        // With a null parent, the inflated root view itself is returned.
        View view = LayoutInflater.from(context).inflate(R.layout.notification_message_pic, null);
        TextView content = view.findViewById(R.id.notification_content);
        ImageView image = view.findViewById(R.id.notification_img);
        content.setText("Ready");
        image.setImageResource(R.drawable.gc_notification_icon);
        assertEquals("Ready", content.getText().toString());
        assertNotNull(image.getDrawable());
    }

    @Test
    public void openingSoundReads() throws Exception {
        try (InputStream in = res.openRawResource(R.raw.opening_sound)) {
            byte[] header = new byte[4];
            // read returns how many bytes it filled, so a file shorter than four bytes fails here.
            assertEquals(4, in.read(header));
            assertEquals("RIFF", new String(header, "US-ASCII"));
        }
    }
}
