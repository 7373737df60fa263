/*
 * Wraps a zzg so the result is a PlainWrapper or SerializableWrapper, using the serializable
 * wrapper only for Serializable delegates. Values that are already wrapped come back unchanged, so
 * repeated calls do not stack wrappers.
 */
package com.google.android.gms.internal.playcore_hsdp;

import java.io.Serializable;

import unnamed.PlainWrapper;
import unnamed.SerializableWrapper;

public final class zzj {

	public static zzg a(zzg delegate) {
		if(!(delegate instanceof PlainWrapper)) {
			if (delegate instanceof SerializableWrapper) {
				return delegate;
			} else {
				if (delegate instanceof Serializable) {
					return new SerializableWrapper(delegate);
				}
				return new PlainWrapper(delegate);
			}
		} else {
			return delegate;
		}
	}
}
