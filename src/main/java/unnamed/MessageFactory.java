/*
 * Supplies a new measurement object on each call of a(), chosen by the type byte fixed at
 * construction. Values 0, 1 and 2 each pick a class, and any other value falls back to the last
 * one.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaag;

public final class MessageFactory extends zzaag {

	public final byte type;

	public MessageFactory(byte type) {
		this.type = type;
	}

	@Override
	public final Object a() {
		switch (type) {		
			case 0: {
				return new MeasurementValue();
			}
			case 1: {
				return new com.google.android.gms.internal.measurement.a();
			}
			case 2: {
				return new com.google.android.gms.internal.measurement.i();
			}
			default: {
				return new com.google.android.gms.internal.measurement.j();
			}
		}
	}
}
