/*
 * Builds the settings screen as a list of items backed by the base activity's items list. It adds
 * a velocity action, a volume slider and three switches whose starting values come from the
 * settings store. It may also add a data-sharing action when the consent state needs one. It then
 * merges every item's resolved cloud key into the stored set of synced keys. Finally it binds the
 * list to a RecyclerView through a PreferencesAdapter.
 */
package br.com.dalvelio.congasandbongosfree

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ump.ConsentInformation
import com.ralvaria.kolb_general.AbstractPreferencesActivity
import unnamed.ActionItem
import unnamed.AdsInitializer
import unnamed.ByteFunction
import unnamed.CloudSaveHelper
import unnamed.PreferenceAction
import unnamed.PreferencesAdapter
import unnamed.SettingsStore
import unnamed.SwitchItem
import unnamed.ToggleAction
import unnamed.VolumeSliderItem

class PreferencesActivity : AbstractPreferencesActivity() {
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // list and list2 are read from items, so both point to the same list that the later
        // items.add calls fill.
        val list = items
        // Two PreferenceAction handlers are passed, with selectors 2 and 0; each selector picks
        // which action that handler runs.
        val actionItem: ActionItem =
            ActionItem(
                "Velocity",
                getString(R.string.velocity),
                R.drawable.velocity,
                PreferenceAction(this, 2.toByte()),
                PreferenceAction(this, 0.toByte())
            )
        list.add(actionItem)
        val list2 = items
        // The slider starts at the stored volume level, widened to Double; ByteFunction(2) and
        // ToggleAction(3) are its callbacks.
        val voldown: VolumeSliderItem =
            VolumeSliderItem(
                getString(R.string.voldown),
                SettingsStore.getInstance(this).getVolumeLevel().toDouble(),
                ByteFunction(2.toByte()),
                ToggleAction(this, 3.toByte())
            )
        list2.add(voldown)
        items.add(
            SwitchItem
                (
                "Rotate", getString(R.string.orientation), R.drawable.orientation,
                SettingsStore.getInstance(this).isRotationEnabled(),
                ToggleAction(this, 0.toByte())
            )
        )
        // Unlike the rotate switch, this switch and the next one take a trailing key string in the
        // same dotted form as the other preference keys here.
        items.add(
            SwitchItem
                (
                "DecreaseVolume",
                getString(R.string.decreasevolumeotherapps),
                R.drawable.voldown,
                SettingsStore.getInstance(this).isDecreaseVolumeEnabled(),
                ToggleAction(this, 1.toByte()),
                ".decreasevolumeotherapps"
            )
        )
        items.add(
            SwitchItem
                (
                "RecordBackgroundSong",
                getString(R.string.recordingbackgroundmusic),
                R.drawable.background,
                SettingsStore.getInstance(this).isRecordBackgroundSongEnabled(),
                ToggleAction(this, 2.toByte()),
                ".recordingbackgroundmusic"
            )
        )
        // Since list2 came from items, this puts the same list back, holding all five items added
        // above.
        items = list2
        setContentView(R.layout.preferences_activity)
        val recyclerView: RecyclerView =
            findViewById(R.id.recycler_view)
        val adapter: PreferencesAdapter = PreferencesAdapter(this, items)
        // Side padding is applied to the toolbar and the list only when it is positive; zero or a
        // negative value leaves the default layout.
        val intRes: Int = SettingsStore.getInstance(this).getSidePadding()
        val findViewById: Toolbar =
            findViewById(R.id.toolbar)
        setSupportActionBar(findViewById)
        (getSupportActionBar()?.setDisplayHomeAsUpEnabled(true))
        (getSupportActionBar()?.setDisplayShowHomeEnabled(true))
        (findViewById.setNavigationOnClickListener { finish() })
        if (intRes > 0) {
            // Any exception from setPadding is swallowed, so the screen still opens without the
            // padding.
            try {
                (findViewById.setPadding(intRes, 0, intRes, 0))
                (recyclerView.setPadding(intRes, 0, intRes, 0))
            } catch (unused: Exception) {
            }
        }
        // The send-data action is offered only when the consent SDK says privacy options are
        // required and the user is not premium; a null consentInformation fails the comparison, so
        // no item is added.
        if ((AdsInitializer.consentInformation?.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) && !SettingsStore.getInstance(
                this
            )
                .isPremium()
        ) {
            items.add(
                ActionItem
                    (
                    "SendData", getString(R.string.send_data), R.drawable.security,
                    PreferenceAction(this, 1.toByte())
                )
            )
        }
        // Register the keys of all preference items for cloud sync
        val preferenceKeys = items.flatMap { item ->
            if (item is ActionItem) {
                // An action item gives its whole key list plus a null; the null and any null
                // single key are dropped by mapNotNull below.
                item.cloudPreferenceKeys + listOf(null)
            } else {
                listOf(item.cloudPreferenceKey)
            }
        }
        val resolvedKeys = preferenceKeys.mapNotNull { key ->
            key?.let { CloudSaveHelper.resolveCloudKey(this, it) }
        }
        // Keys that resolve to blank strings are not synced.
        val cloudKeys = resolvedKeys.filter { it.isNotBlank() }
        if (cloudKeys.isNotEmpty()) {
            // The saved set is copied into a mutable set so new keys can be merged before it is
            // written back.
            val savedKeys = CloudSaveHelper.getSavedKeys(this).toMutableSet()
            // Set.add returns true only for a key not yet present, so addedKeys keeps first-time
            // keys only; for example saved {a} and cloudKeys [a, b, b] give addedKeys [b] and
            // savedKeys {a, b}.
            val addedKeys = cloudKeys.filter { savedKeys.add(it) }
            val editor = CloudSaveHelper.getPreferences(this).edit()
            // The merged set replaces the stored one under the key built from
            // ".playgamescloudpreferencekeys".
            editor.putStringSet(CloudSaveHelper.buildKey(this, ".playgamescloudpreferencekeys"), savedKeys)
            editor.apply()
            val addedList = addedKeys.toList()
            savedKeys.size
            addedList.toString()
        }
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.setAdapter(adapter)
    }
}
