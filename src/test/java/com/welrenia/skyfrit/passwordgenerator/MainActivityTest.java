/*
 * Robolectric tests that work MainActivity only through its views and check what it shows. Each
 * test calls generate, which taps switches, fills the length, prefix and suffix fields and taps
 * Generate. The test then reads the password text, the strength bar, the Copy button, the latest
 * toast, the clipboard or the AppIndexing log. JUnit makes a new instance for each test, so every
 * test starts with a fresh activity and all switches as the layout sets them. Within one test,
 * switches tapped in an earlier generate call stay on for the later calls.
 */
package com.welrenia.skyfrit.passwordgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start and resume before any test body runs, so
     * its views can be found and clicked at once.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    // Taps each given switch (a switch stays as tapped for later calls), fills the fields, taps Generate.
    private String generate(String length, String prefix, String suffix, int... switchIds) {
        for (int id : switchIds) {
            activity.findViewById(id).performClick();
        }
        ((EditText) activity.findViewById(R.id.Length_EditText)).setText(length);
        ((EditText) activity.findViewById(R.id.Prefix_EditText)).setText(prefix);
        ((EditText) activity.findViewById(R.id.Suffix_EditText)).setText(suffix);
        activity.findViewById(R.id.Generate_Button).performClick();
        return ((TextView) activity.findViewById(R.id.Password_TextView)).getText().toString();
    }

    /**
     * Read after generate, since the bar shows the strength of the last password shown.
     */
    private int strength() {
        return ((ProgressBar) activity.findViewById(R.id.Strength_ProgressBar)).getProgress();
    }

    @Test
    public void opensWithCopyDisabled() {
        assertFalse(activity.findViewById(R.id.Copy_Button).isEnabled());
    }

    @Test
    public void generatesFromChosenGroupsBetweenPrefixAndSuffix() {
        String password = generate("12", "pre", "suf", R.id.LC_Switch, R.id.Num_Switch);
        // 18 is the prefix "pre" (3) plus the asked length 12 plus the suffix "suf" (3).
        assertEquals(18, password.length());
        assertTrue(password, password.matches("pre[a-z0-9]{12}suf"));
        assertTrue(strength() > 0);
        assertTrue(activity.findViewById(R.id.Copy_Button).isEnabled());
    }

    @Test
    public void refusesWithoutGroupOrLength() {
        // No switch is on yet, so this call must give the switch error. The next call turns UC on,
        // and it stays on, so later calls can only fail on length.
        generate("8", "", "");
        assertEquals(activity.getString(R.string.Switch_Error_String), ShadowToast.getTextOfLatestToast());
        generate("", "", "", R.id.UC_Switch);
        assertEquals(activity.getString(R.string.Length_Error_String), ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes each later check see only the toast raised by the call that
        // follows it.
        ShadowToast.reset();
        generate("0", "", "");
        assertEquals(activity.getString(R.string.Length_Error_String), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // 99999999999 is larger than an int can hold, and the test expects it to be refused as a
        // bad length.
        generate("99999999999", "", "");
        assertEquals(activity.getString(R.string.Length_Error_String), ShadowToast.getTextOfLatestToast());
        // Every call in this test was refused, so no password was ever shown and Copy stays off.
        assertEquals("", ((TextView) activity.findViewById(R.id.Password_TextView)).getText().toString());
        assertFalse(activity.findViewById(R.id.Copy_Button).isEnabled());
    }

    @Test
    public void copiesShownPassword() {
        String password = generate("6", "<", ">", R.id.Sym_Switch);
        activity.findViewById(R.id.Copy_Button).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the full shown text, with prefix and suffix included.
        assertEquals(password, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.Copy_Password_String), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportsPageViewWhileConnected() {
        // Stopping finishes the lifecycle so the view-end and disconnect entries are logged; the
        // expected list also fixes their order.
        controller.stop();
        List<String> log = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppIndexing")) {
            log.add(item.msg);
        }
        // The title and app URI as the stubs log them, after a space that follows "view start" or
        // "view end".
        String view = " Main Page android-app://com.welrenia.skyfrit.passwordgenerator/http/host/path";
        assertEquals(List.of("connect AppIndex.API", "view start" + view, "view end" + view, "disconnect AppIndex.API"), log);
    }

    @Test
    public void holdsEachChosenGroup() {
        // Below a length of 6 each group is one type, from 6 on letters are two.
        String shortPassword = generate("4", "", "", R.id.LC_Switch, R.id.UC_Switch, R.id.Num_Switch, R.id.Sym_Switch);
        // No switch is tapped here, so all four stay on from the first call.
        String longPassword = generate("6", "", "");
        for (String group : new String[]{"[a-z]", "[A-Z]", "[0-9]", "[!%&@#$^*?_~]"}) {
            // Each password must hold at least one character of every group.
            assertTrue(shortPassword, shortPassword.matches(".*" + group + ".*"));
            assertTrue(longPassword, longPassword.matches(".*" + group + ".*"));
        }
    }

    @Test
    public void strengthCountsLengthAndEachKindIncludingPrefixAndSuffix() {
        // Digits only at length 7 gives 20. A lowercase suffix makes the text 8 long and adds a
        // kind, giving 60. Adding an uppercase prefix and the suffix "b-" brings in a
        // non-alphanumeric character at length 10, which reaches the full 100.
        generate("7", "", "", R.id.Num_Switch);
        assertEquals(20, strength());
        generate("7", "", "x");
        assertEquals(60, strength());
        generate("7", "A", "b-");
        assertEquals(100, strength());
    }
}
