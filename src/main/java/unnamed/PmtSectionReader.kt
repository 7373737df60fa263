package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import com.ralvaria.kolb_general.api.dto.security.SecureURLDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class PmtSectionReader : SectionConsumer {

    @JvmField
    val sectionBuffer: Any?
    @JvmField
    val payloadReaders: Any?
    @JvmField
    var extractor: Any? = null
    @JvmField
    var pidMap: Any? = null
    @JvmField
    var pid: Int = 0

    /**
     * The 5-byte bit array fits the largest fixed header read from the program map, one elementary
     * stream entry.
     */
    constructor(extractor: TsExtractor, pid: Int) {
        this.extractor = extractor
        this.sectionBuffer = ParsableBitArray(ByteArray(5), 5)
        this.payloadReaders = SparseArray<Any>()
        this.pidMap = SparseIntArray()
        this.pid = pid
    }

    /**
     * Both arrays must have the same length; pid then holds the slot count rather than a PID.
     */
    constructor(
        sectionBuffer: Array<SectionSlot?>,
        payloadReaders: Array<ReaderSlot?>,
        pidMap: SlotListener,
        extractor: SlotOwner,
    ) {
        ArgumentChecks.checkArgument(sectionBuffer.size == payloadReaders.size)
        this.sectionBuffer = sectionBuffer
        // The array is copied, so later writes to the caller's array do not change this reader's
        // slots.
        this.payloadReaders = payloadReaders.clone()
        this.pidMap = pidMap
        this.extractor = extractor
        this.pid = sectionBuffer.size
    }

    /**
     * extractor and pidMap stay null here, so shutdown does nothing for this instance.
     */
    constructor(activityContext: Activity, listener: ListenerHost) {
        this.sectionBuffer = activityContext
        this.payloadReaders = listener
        this.pid = -1
    }

    constructor(
        fireUrl: SectionSource,
        miscUrl: ActivityScrollBridge,
        retUrl: ByteArray,
        cms: Array<BinarySemaphore>,
        shord: Int,
    ) {
        this.sectionBuffer = fireUrl
        this.payloadReaders = miscUrl
        this.pidMap = retUrl
        this.extractor = cms
        this.pid = shord
    }

    override fun init(
        timestampAdjuster: TimestampAdjuster,
        extractorOutput: ExtractorOutput,
        idGenerator: TrackIdGenerator,
    ) {
    }

    override fun consume(data: ParsableByteArray) {
        val timestampAdjuster = payloadReaders as SparseArray<TsPayloadReader?>
        val buffer = pidMap as SparseIntArray
        val dataBitArray = sectionBuffer as ParsableBitArray
        val tsExtractor = extractor as TsExtractor
        val payloadReaderFactoryFlags = tsExtractor.tsPayloadReaders
        val containsVideoTrack = tsExtractor.trackIds

        // Only table ID 2 is handled; any other section is ignored.
        val tableId = data.readUnsignedByte()
        if (tableId != 2) {
            return
        }

        val id3Reader = tsExtractor.timestampAdjusters.get(0) as TimestampAdjuster
        // The top bit of this byte is section_syntax_indicator; the rest of the byte and the
        // skipped byte after it hold section_length, which is not used.
        val sectionSyntaxIndicator = (data.readUnsignedByte() and 0x80) != 0
        if (!sectionSyntaxIndicator) {
            return
        }
        data.skipBytes(1)

        val programNumber = data.readUnsignedShort()

        // Skips version/current_next, section_number and last_section_number.
        data.skipBytes(3)

        data.readBytes(dataBitArray.data, 0, 2)
        dataBitArray.setPosition(0)
        // 3 reserved bits come before the 13-bit PCR PID.
        dataBitArray.skipBits(3)
        tsExtractor.pcrPid = dataBitArray.readBits(13)

        data.readBytes(dataBitArray.data, 0, 2)
        dataBitArray.setPosition(0)
        dataBitArray.skipBits(4)
        val programInfoLength = dataBitArray.readBits(12)
        // Skip the program level descriptors.
        data.skipBytes(programInfoLength)

        timestampAdjuster.clear()
        buffer.clear()
        // Read program elements information.
        var remainingEntriesLength: Int = data.bytesLeft()
        // Each entry takes a 5-byte header plus esInfoLength bytes, e.g. esInfoLength 6 takes 11
        // bytes off the remaining length.
        while (remainingEntriesLength > 0) {
            data.readBytes(dataBitArray.data, 0, 5)
            dataBitArray.setPosition(0)
            val streamType: Int = dataBitArray.readBits(8)
            dataBitArray.skipBits(3) // reserved.
            val elementaryPid: Int = dataBitArray.readBits(13)
            dataBitArray.skipBits(4) // reserved.
            val esInfoLength: Int = dataBitArray.readBits(12)
            val dataStartPosition: Int = data.position
            val dataEndPosition = dataStartPosition + esInfoLength
            var language: String? = null
            var descriptors: ArrayList<Descriptor>? = null
            var esStreamType = -1
            var audioChannelCount = 0
            // Parse the program element descriptors.
            while (data.position < dataEndPosition) {
                val descriptorTag: Int = data.readUnsignedByte()
                val descriptorLength: Int = data.readUnsignedByte()
                val nextDescriptorOffset: Int = data.position + descriptorLength
                // A descriptor longer than the remaining ES info ends descriptor parsing;
                // setPosition below still realigns to the end of the entry.
                if (nextDescriptorOffset > dataEndPosition) {
                    break
                }
                if (descriptorTag == 0x05 /* registration_descriptor */) {
                    val formatIdentifier: Long = data.readUnsignedInt()
                    if (formatIdentifier == 1094921523L /* "AC-3" */) {
                        esStreamType = 129
                    } else if (formatIdentifier == 1161904947L /* "EAC3" */) {
                        esStreamType = 135
                    } else if (formatIdentifier == 1094921524L /* "AC-4" */) {
                        esStreamType = 172
                    } else if (formatIdentifier == 1212503619L /* "HEVC" */) {
                        esStreamType = 36
                    }
                } else if (descriptorTag == 0x6A /* AC-3_descriptor in DVB (ETSI EN 300 468) */) {
                    esStreamType = 129
                } else if (descriptorTag == 0x7A /* enhanced_AC-3_descriptor in DVB (ETSI EN 300 468) */) {
                    esStreamType = 135
                } else if (descriptorTag == 0x7F /* extension_descriptor in DVB (ETSI EN 300 468) */) {
                    val extensionDescriptorTag: Int = data.readUnsignedByte()
                    if (extensionDescriptorTag == 0x15) {
                        esStreamType = 172
                    } else if (extensionDescriptorTag == 0x0E) {
                        esStreamType = 136
                    } else if (extensionDescriptorTag == 0x21) {
                        esStreamType = 139
                    }
                } else if (descriptorTag == 0x7B /* DTS_descriptor */) {
                    esStreamType = 138
                } else if (descriptorTag == 0x0A /* ISO_639_language_descriptor */) {
                    language = data.readString(3, TextCharsets.DEFAULT).trim { it <= ' ' }
                    // The audio_type byte is kept in audioChannelCount.
                    audioChannelCount = data.readUnsignedByte() // audio_type
                } else if (descriptorTag == 0x59 /* subtitling_descriptor */) {
                    descriptors = ArrayList()
                    // Each subtitling entry is 8 bytes: a 3-byte language, 1 type byte and 4
                    // further bytes.
                    while (data.position < nextDescriptorOffset) {
                        val entry = data.readString(3, TextCharsets.DEFAULT).trim { it <= ' ' }
                        data.readUnsignedByte() // subtitling_type
                        val bytes = ByteArray(4)
                        data.readBytes(bytes, 0, 4)
                        descriptors.add(Descriptor(entry, bytes))
                    }
                    esStreamType = 89
                } else if (descriptorTag == 0x6F /* DVB_AIT application_signalling_descriptor */) {
                    esStreamType = 257
                }

                // Steps over whatever part of the descriptor was not read, so unhandled tags are
                // passed over whole.
                data.skipBytes(nextDescriptorOffset - data.position)
            }
            data.setPosition(dataEndPosition)

            val info = ProgramInfo(esStreamType, language, audioChannelCount, descriptors, data.data.copyOfRange( dataStartPosition, dataEndPosition))

            var p = streamType
            // Stream types 5 and 6 take the type found in the descriptors; if no descriptor
            // matched, p is -1 and no reader is created.
            if (p == 6 || p == 5) {
                p = esStreamType
            }
            remainingEntriesLength -= esInfoLength + 5
            // The counter is reduced before this check so that skipping an already known PID still
            // shrinks the loop bound; a continue placed before the subtraction would leave it
            // unchanged.
            if (containsVideoTrack.get(elementaryPid)) {
                continue
            }
            val payloadReaderFactory = tsExtractor.payloadReaderFactory
            var reader: TsPayloadReader? = null
            when (p) {
                2, 128 -> {
                    reader = ReaderHolder(H262Reader(PayloadSource(payloadReaderFactory.createStreamReader(info), 1)))
                }
                3, 4 -> {
                    reader = ReaderHolder(MpegAudioReader(language, info.payload()))
                }
                15 -> {
                    reader = ReaderHolder(AdtsAudioReader(info.payload(), language, false))
                }
                16 -> {
                    reader = ReaderHolder(H263Reader(PayloadSource(payloadReaderFactory.createStreamReader(info), 1)))
                }
                17 -> {
                    reader = ReaderHolder(LatmReader(language, info.payload()))
                }
                21 -> {
                    reader = ReaderHolder(Id3SubtitleReader())
                }
                27 -> {
                    reader = ReaderHolder(H264Reader(PayloadSource(payloadReaderFactory.createStreamReader(info), 0), false, false))
                }
                36 -> {
                    reader = ReaderHolder(H265Reader(PayloadSource(payloadReaderFactory.createStreamReader(info), 0)))
                }
                45 -> {
                    reader = ReaderHolder(MpeghReader())
                }
                89 -> reader = ReaderHolder(Id3SubtitleReader(info.descriptors))
                129, 135 -> {
                    reader = ReaderHolder(DolbyAudioReader(language, 0, info.payload()))
                }
                134 -> {
                    reader = MetadataReader(PassthroughSectionPayload("application/x-scte35", 17))
                }
                136, 138 -> {
                    reader = ReaderHolder(DtsReader(language, info.payload(), 4096))
                }
                139 -> {
                    reader = ReaderHolder(DtsReader(language, info.payload(), 5408))
                }
                172 -> {
                    reader = ReaderHolder(DolbyAudioReader(language, 1, info.payload()))
                }
                257 -> {
                    reader = MetadataReader(PassthroughSectionPayload("application/vnd.dvb.ait", 17))
                }
            }
            // Key and value are both the elementary PID, so the track ID used below always equals
            // the PID.
            buffer.put(elementaryPid, elementaryPid)
            // A null reader is still stored under the same key as in buffer, so both sparse arrays
            // keep identical sorted keys and valueAt(i) below lines up with keyAt(i).
            timestampAdjuster.put(elementaryPid, reader)
        }
        val trackCount = buffer.size()
        for (i in 0 until trackCount) {
            val elementaryPid = buffer.keyAt(i)
            val trackId = buffer.valueAt(i)
            // Marks the PID as seen, so a later program map skips it instead of creating a second
            // reader.
            containsVideoTrack.put(elementaryPid, true)
            tsExtractor.trackPids.put(trackId, true)
            val reader = timestampAdjuster.valueAt(i)

            if (reader != null) {
                reader.init(
                    id3Reader,
                    tsExtractor.output,
                    TrackIdGenerator(programNumber, elementaryPid, 8192)
                )
                payloadReaderFactoryFlags.put(trackId, reader)
            }
        }
        // The program map has been read, so the reader of its own PID is no longer needed.
        payloadReaderFactoryFlags.remove(pid)
        // After one program map, no more are awaited and the track list is closed.
        tsExtractor.remainingPmts = 0
        tsExtractor.output.endTracks()
        tsExtractor.tracksEnded = true
    }

    fun equal(pmtsectionreader: PmtSectionReader?, pid: Int): Boolean {
        // Compares only slot pid of both arrays; a null other reader gives false. Needs
        // array-backed instances, and pid must be within both arrays.
        return pmtsectionreader != null && (sectionBuffer as Array<SectionSlot?>)[pid] == (pmtsectionreader.sectionBuffer as Array<SectionSlot?>)[pid] && (payloadReaders as Array<ReaderSlot?>)[pid] == (pmtsectionreader.payloadReaders as Array<ReaderSlot?>)[pid]
    }

    fun contains(pid: Int): Boolean {
        // Needs the array-backed constructor; a pid outside the array throws.
        return (sectionBuffer as Array<SectionSlot?>)[pid] != null
    }

    suspend fun fetchAndStart(shortCode: String, token: String, ret: SecureUrlRequest, messagesClickAction: ActivityActionContinuation) {
        try {
            // A failed result makes unwrapResult throw, which ends in the catch block and
            // shutdown.
            val result = ret() as Result
            val value = unwrapResult(result) as SecureURLDTO
            val pair = parseUrl(value)
            val firstPart = pair.first as String
            val url = pair.second as String
            val retrofit = LessonsService()
            retrofit.appId = firstPart

            // перейти по ссылке
            val result2 = retrofit.getLoop(url) as Result
            val value2 = unwrapResult(result2) as okhttp3.ResponseBody

            val request = "$shortCode.$token"

            // The task runs on its own thread; messagesClickAction is called without waiting for
            // it.
            Thread(TaskRunnable(this, value2, request)).start()

            messagesClickAction()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("server_error", e.toString())
            shutdown()
        }
    }

    suspend fun fetchAndStartSecure(shortCode: String, token: String, url: String, messagesClickAction: ActivityDialogContinuation) {
        try {
            val pair = parseUrl(SecureURLDTO(url))
            val firstPart = pair.first as String
            val urlPart = pair.second as String

            val retrofit = LessonsService()
            retrofit.appId = firstPart

            // перейти по ссылке
            val result2 = retrofit.getLoop(urlPart) as Result
            val value2 = unwrapResult(result2) as okhttp3.ResponseBody

            val request = "$shortCode.$token"

            Thread(TaskRunnable(this, value2, request)).start()

            messagesClickAction()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("server_error", e.toString())
            shutdown()
        }
    }

    suspend fun shutdown() {
        try {
            // Runs only while the activity is not finishing and a dialog host is set; any cast or
            // other failure is swallowed.
            if (!(sectionBuffer as Activity).isFinishing && (extractor as DialogHost?) != null) {
                Handler(Looper.getMainLooper()).post(HostRunnable(this, 0))
                val sss: CoroutineScope? = pidMap as CoroutineScope?
                if (sss != null) {
                    sss.cancel(null)
                }
                // Cleared so a later shutdown does not cancel the same scope again.
                pidMap = null

                withContext(Dispatchers.Main) {
                }
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun unwrapResult(result: Result): Any? {
            // A failure becomes an exception carrying its message; any other result type is
            // treated as unreachable.
            return when (result) {
                is SuccessResult -> result.value
                is FailureResult -> throw Exception(result.message)
                else -> {
                    ControlFlow.unreachable()
                    null
                }
            }
        }

        // Splits the URL into the part before its third '/' and the rest after that slash.
        @JvmStatic
        fun parseUrl(urldto: SecureURLDTO): Pair2 {
            var firstPart = ""
            var url = ""
            var foundSlash = 0
            for (i in 0 until urldto.url.length) {
                val ch = urldto.url[i]

                if (ch == '/') {
                    foundSlash++
                }

                if (foundSlash < 3) {
                    firstPart += ch
                } else if(foundSlash != 3 || ch != '/'){
                    url += ch
                }
            }
            return Pair2(firstPart, url)
        }
    }
}
