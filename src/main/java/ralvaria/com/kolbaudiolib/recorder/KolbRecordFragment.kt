/*
 * Shows a recorded pad's waveform under a draggable selection and keeps the selection, the
 * waveform and a layer view in step. Once the activity is created, a worker thread reads the
 * sample file named by the "pad_file_path" argument into the waveform. The "start" and "end"
 * fraction arguments are turned into pixels on every root layout change and once more after a
 * one-second delay. Drags on the bound view move the waveform views and are reported in pixels to
 * the delegate, and reset() returns everything to the full range.
 */
package ralvaria.com.kolbaudiolib.recorder

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileInputStream
import ralvaria.com.kolbaudiolib.KolbAudioUtils
import ralvaria.com.kolbaudiolib.R
import ralvaria.com.kolbaudiolib.core.KolbAudioCore

class KolbRecordFragment : Fragment() {

    /**
     * Gets drag positions and reset() values; when null, changes are not reported.
     */
    var delegate : OnChangeBounds? = null

    /**
     * Looked up through requireView() on each access, so it throws before onCreateView or after
     * onDestroyView; the try blocks below absorb that.
     */
    val waveform: RecordView
        get() = requireView().findViewById(R.id.waveform)

    val bound: BoundView
        get() = requireView().findViewById(R.id.bound)

    val waveformLayer: WaveformLayerView
        get() = requireView().findViewById(R.id.waveform_layer)

    /**
     * Kept so onDestroyView can detach the same listener from the same root view it was added to.
     */
    private var layoutRoot: View? = null
    private var layoutListener: View.OnLayoutChangeListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_kolb_record, container, false)
    }

    override fun onDestroyView() {
        layoutRoot?.removeOnLayoutChangeListener(layoutListener)
        layoutRoot = null
        layoutListener = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try{
            context?.let {
                Thread {
                    try {
                        // Runs off the main thread, and any read or load failure is dropped,
                        // leaving the waveform unloaded.
                        val ss = KolbAudioUtils.readAudioSample(
                            FileInputStream(File(padFilePath)))

                        val audioConf = KolbAudioCore.getAudioConf()
                        waveform.loadWave(ss, audioConf.first, 1)
                    } catch (ignored : Exception){ }
                }.start()
            }

            confBoundChangeListener()
            val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    if(getStart(-1) <= -1.0 && getEnd(-1) <= -1.0) return@OnLayoutChangeListener
                    calcBounds(
                        getStart(bound.measuredWidth),
                        getEnd(bound.measuredWidth)
                    )
                    calcWaveformBounds(
                        getStart(waveform.measuredWidth),
                        getEnd(waveform.measuredWidth)
                    )
            }
            layoutListener = listener
            layoutRoot = waveform.rootView
            layoutRoot?.addOnLayoutChangeListener(listener)
        } catch (ignored : Exception){ return }

        // Runs once, one second later, whatever the fractions are, which covers the case where no
        // layout change has fired yet. It is skipped only if the setup above threw.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                calcBounds(
                    getStart(bound.measuredWidth),
                    getEnd(bound.measuredWidth)
                )
                calcWaveformBounds(
                    getStart(waveform.measuredWidth),
                    getEnd(waveform.measuredWidth)
                )
            }catch (ignored : Exception){}
        }, 1000)
    }

    /**
     * Scales positions on the bound's width to the waveform's width, then adds 100 to each: with
     * waveform 800, bound 400 and start 50, the result is 50*2+100 = 200.
     */
    private fun calcBounds(start: Int, end: Int) {
        val ratio = waveform.measuredWidth.toDouble() / bound.measuredWidth.toDouble()
        bound.setBounds((start * ratio).toInt() + 100,(end * ratio).toInt() + 100)
    }

    /**
     * The layer sits one pixel left of the waveform. Drags pass start+1 and end+1 here, so the
     * layer gets the raw drag values and the waveform gets one past them.
     */
    private fun calcWaveformBounds(start: Int, end: Int) {
        val pStart = start
        val pEnd = end

        waveform.setBounds(pStart, pEnd)
        waveformLayer.setBounds(pStart - 1, pEnd - 1)
    }

    private val padFilePath: String
        get() = arguments?.getString("pad_file_path") ?: ""

    /**
     * Turns the "start" fraction into pixels, so 0.25 on 400 gives 100. With no arguments the
     * start is 0, and a missing key reads as 0.0.
     */
    private fun getStart(width: Int): Int {
        return if(arguments != null){
            (requireArguments().getDouble("start") * width).toInt()
        } else 0
    }

    /**
     * With no arguments the end is the full width, and a missing "end" key gives 0.
     */
    private fun getEnd(width: Int): Int {
        return if(arguments != null){
            (requireArguments().getDouble("end") * width).toInt()
        } else width
    }

    private fun confBoundChangeListener(){
        bound.setOnChangeBoundListener(object : BoundView.OnChangeListener{
            override fun onStartChange(start: Int) {

                val startX = start.toDouble()
                // Both callbacks pair the bound's pixel position with the waveform's measured
                // width, so the delegate can take position / width as a fraction.
                delegate?.onChangeStart(startX, waveform.measuredWidth.toDouble())
            }

            override fun onEndChange(end: Int) {
                val endX = end.toDouble()
                delegate?.onChangeEnd(endX, waveform.measuredWidth.toDouble())
            }

            override fun onChange(start: Int, end :Int) {
                calcWaveformBounds(start + 1, end + 1)
            }
        })
    }

    /**
     * Reports start 0 and end equal to the waveform's width, the same form that drags send.
     */
    fun reset(){
        val fullWidth =  waveform.measuredWidth.toDouble()
        bound.setBounds(0, bound.measuredWidth)
        waveform.setBoundsFromRange(0.0, 1.0)
        waveformLayer.setBoundsFromRange(0.0, 1.0)
        delegate?.onChangeStart(0.0, fullWidth)
        delegate?.onChangeEnd(fullWidth, fullWidth)
    }

    interface OnChangeBounds{
        fun onChangeStart(start: Double, width: Double)
        fun onChangeEnd(end: Double, width: Double)
    }
}
