package unnamed;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The kit customizer's color picker listener: every picked color goes to the given callback. */
public final class ColorPickListener implements ColorEnvelopeListener {
    public final Function1<? super Integer, Unit> callback;

    public ColorPickListener(Function1<? super Integer, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        callback.invoke(envelope.getColor());
    }
}
