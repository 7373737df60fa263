/*
 * Helpers for Play Games input mapping. zze and zzf summarize an InputMap into InputStats counts,
 * and the instance methods read the app's package version and find its Application from a Context.
 * zza() lazily creates one shared instance. Problems are logged through the static logger field
 * set up in the static initializer, and the method then returns a fallback or null.
 */
package com.google.android.libraries.play.games.inputmapping;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import com.google.android.libraries.play.games.inputmapping.datamodel.InputAction;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputControls;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputGroup;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputMap;

import java.util.List;
import java.util.logging.Level;

import unnamed.InputStatsBuilder;
import unnamed.InputStats;
import unnamed.LogStatement;
import unnamed.LoggerBackend;
import unnamed.MessageBuilder;

final class zzb {
	private static final LoggerBackend zza;
	private static zzb zzb;

	/**
	 * The argument is ignored, and zza() passes null.
	 */
	private zzb(@Nullable zzf inputDeviceApi) {
	}

	public static zzb zza() {
		// Created on the first call and reused afterward.
		if (zzb == null) {
			zzb = new zzb((zzf) null);
		}
		return zzb;
	}

	public static InputStats zze(InputMap map) {
		int remappingOption;
		// Shifts the known options 0, 1 and 2 to 1, 2 and 3, reserving 0 to mark an unknown value;
		// for example, option 2 becomes 3.
		switch(map.inputRemappingOption()) {
			case 0:
				remappingOption = 1;
				break;
			case 1:
				remappingOption = 2;
				break;
			case 2:
				remappingOption = 3;
				break;
			default:
				remappingOption = 0;
		}

		// An unknown option is logged and reported as 1.
		int statsOption = 1;
		if(remappingOption == 0) {
			LoggerBackend logger = zza;
			LogStatement logStatement = (LogStatement) logger.atLevel(Level.SEVERE).withLogSite(114, "com/google/android/libraries/play/games/inputmapping/InputMappingUtils", "getInputMapStats", "InputMappingUtils.java");
			logStatement.logWithInt(map.inputRemappingOption(), "Inputmapping: found InputMap with invalid remapping option: %d");
		} else {
			statsOption = remappingOption;
		}

		// Starts from zzf's per-group counts, then adds the reserved-control count and the
		// remapping option. Each setter is preceded by copyOnWrite so the builder's instance may
		// be modified.
		InputStatsBuilder builder = (InputStatsBuilder) zzf(map.inputGroups()).toBuilder();
		int size = map.reservedControls().size();
		builder.copyOnWrite();
		((InputStats) builder.instance).setReservedControlCount(size);
		builder.copyOnWrite();
		((InputStats) builder.instance).setRemappingOption(statsOption);
		return (InputStats) builder.build();
	}

	public static InputStats zzf(List groups) {
		int oneKeycodeCount = 0;
		int multipleKeycodeCount = 0;
		int mouseActionCount = 0;
		int groupRemappingCount = 0;
		int actionRemappingCount = 0;
		int actionCount = 0;

		// Example: take one group with two actions. One has one keycode plus a mouse action; the
		// other has no keycodes and option 2. This gives single 1, multi 0, mouse 1, remappable
		// actions 1 and actions 2.
		for(InputGroup group : (List<InputGroup>) groups) {
			actionCount += group.inputActions().size();

			for(InputAction action : group.inputActions()) {
				InputControls controls = action.inputControls();
				// Actions with no keycodes count as neither single-key nor multi-key.
				if(controls.keycodes().size() == 1) {
					++oneKeycodeCount;
				} else if(controls.keycodes().size() > 1) {
					++multipleKeycodeCount;
				}

				if(controls.mouseActions().isEmpty()) {
				} else {
					++mouseActionCount;
				}
				// Any option other than 2 counts as remappable, for actions here and for groups
				// below.
				if(action.inputRemappingOption() != 2) {
					++actionRemappingCount;
				}
			}

			if(group.inputRemappingOption() != 2) {
				++groupRemappingCount;
			}
		}

		MessageBuilder builder = InputStats.newBuilder();

		builder.copyOnWrite();
		((InputStats) builder.instance).setSingleKeyActionCount(oneKeycodeCount);
		builder.copyOnWrite();
		((InputStats) builder.instance).setMultiKeyActionCount(multipleKeycodeCount);
		builder.copyOnWrite();
		((InputStats) builder.instance).setMouseActionCount(mouseActionCount);
		// The group count is the list size, so groups with no actions still count.
		builder.copyOnWrite();
		((InputStats) builder.instance).setGroupCount(groups.size());
		builder.copyOnWrite();
		((InputStats) builder.instance).setRemappableGroupCount(groupRemappingCount);
		builder.copyOnWrite();
		((InputStats) builder.instance).setRemappableActionCount(actionRemappingCount);
		builder.copyOnWrite();
		((InputStats) builder.instance).setActionCount(actionCount);

		return (InputStats) builder.build();
	}
	
	@Nullable
	private static final PackageInfo zzg(Context context) {
		try {
			// Looks up this app's own package with no extra flags; a missing package logs a
			// warning and yields null.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch(PackageManager.NameNotFoundException e) {
			((LogStatement) zza.atLevel(Level.WARNING).withLogSite(105, "com/google/android/libraries/play/games/inputmapping/InputMappingUtils", "getPackageInfo", "InputMappingUtils.java")).log("Inputmapping: can not find PackageInfo");
			return null;
		}
	}

	@Nullable
	public final String zzb(Context context) {
		PackageInfo info = zzg(context);
		return info == null?null:info.versionName;
	}

	@Nullable
	public final Integer zzc(Context context) {
		PackageInfo info = zzg(context);
		// Uses the int versionCode field; returns null when package info is missing.
		return info == null?null:Integer.valueOf(info.versionCode);
	}

	@Nullable
	public final Application zzd(Context context) {
		if(context instanceof Application) {
			return (Application)context;
		} else {
			// Unwraps ContextWrapper base contexts until an Application appears. A chain that ends
			// in a non-wrapper, including a null context, logs SEVERE and returns null.
			while(true) {
				do {
					if(!(context instanceof ContextWrapper)) {
						((LogStatement) zza.atLevel(Level.SEVERE).withLogSite(90, "com/google/android/libraries/play/games/inputmapping/InputMappingUtils", "getApplication", "InputMappingUtils.java")).log("Inputmapping: can not find Application from context");
						return null;
					}

					context = ((ContextWrapper)context).getBaseContext();
				} while(!(context instanceof Application));

				return (Application)context;
			}
		}
	}

	static {

		// Runs at class initialization, before any static method can log.
		zza = LoggerBackend.create("com/google/android/libraries/play/games/inputmapping/InputMappingUtils");
	}
}
