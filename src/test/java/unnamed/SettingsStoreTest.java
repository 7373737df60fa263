package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    private Application app;

    @Before
    public void freshInstall() {
        app = RuntimeEnvironment.getApplication();
        SettingsStore.instance = null;
        SettingsStore.cachedRkadl = null;
    }

    @Test
    public void aSettingWrittenThroughOneEntryPointIsReadThroughAnother() {
        // The MIDI screen writes through putValue; the audio loader and the screen read back.
        SettingsStore.getInstance(app).putValue(".enablemidiin", false);
        SettingsStore.getInstance(app).putValue(".enablemidiout", true);
        assertFalse(SettingsStore.appSettings.getInstance(app).getEnableMidiIn());
        assertFalse(SettingsStore.getInstance(app).isMidiInEnabled());
        assertTrue(SettingsStore.Companion.get(app).isMidiOutEnabled());

        // The pedal knob sets the tempo; the metronome screen reads it through the instance field.
        assertEquals(120, SettingsStore.instance.settingsFor(app).getMetronomeBpm());
        SettingsStore.byteKey.getInstance(app).setMetronomeBpm(90);
        assertEquals(90, SettingsStore.instance.settingsFor(app).getMetronomeBpm());
        assertEquals(90, SettingsStore.appSettings.forContext(app).getMetronomeBpm());
    }

    @Test
    public void thePremiumFlagReadsFalseUnlessItDecrypts() {
        SettingsStore store = SettingsStore.getInstance(app);
        assertFalse(store.isPremium());

        // Without the platform key store nothing can be encrypted, so nothing is saved.
        store.saveRkadl(true);
        assertFalse(store.isPremium());

        // A stored value that does not decrypt reads as not premium, and the cache stays unset.
        SettingsStore.cachedRkadl = null;
        store.putValue(".rkadlxxx", "{\"a\":\"AAAA\",\"b\":\"AAAA\"}");
        assertFalse(store.isPremium());
        assertEquals(null, SettingsStore.cachedRkadl);

        // Only a stored value with the store's own cache set reads as premium.
        SettingsStore.cachedRkadl = true;
        assertTrue(SettingsStore.INSTANCE.get(app).isPremium());
    }
}
