/*
 * Under Robolectric, checks that the generated R class agrees with the packaged resources and
 * manifest. One test walks every nested R type by reflection, the other loads chosen values. Both
 * read through the application Resources held in fields.
 */
package app.dorremex.mobile.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyConstantNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field f : type.getFields()) {
        // A null target works only for static fields, which every R constant is.
        int id = f.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // Dotted resource names become underscores in field names, so Theme.App.SplashScreen
        // matches Theme_App_SplashScreen.
        assertEquals(f.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void eachJobLoadsItsValue() throws Exception {
    assertEquals("Program", res.getString(R.string.app_name));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(0xFFFFFFFF, res.getColor(R.color.splashscreen_background, null));
    // Nothing is asserted here: the test passes as long as lookup does not throw.
    res.getDrawable(R.drawable.splashscreen_logo, null);
    res.getDrawable(R.mipmap.ic_launcher_round, null);
    // Only the raw file's first byte is read and compared.
    assertEquals('<', res.openRawResource(R.raw.keep).read());
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    // The default false makes a missing attribute fail the assertion.
    assertTrue(theme.obtainStyledAttributes(new int[] {android.R.attr.windowNoTitle}).getBoolean(0, false));
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("Program", app.getPackageManager().getApplicationLabel(info));
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }
}
