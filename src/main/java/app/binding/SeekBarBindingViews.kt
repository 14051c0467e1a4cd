package app.binding

import android.widget.TextView

// The voice recorder screen's names for SeekBarBinding's text views (frag_voicecall_record: first_text
// … seventh_text in the order of the layout's tv1 … tv10 ids).
val SeekBarBinding.firstText: TextView get() = tv1
val SeekBarBinding.secondText: TextView get() = tv2
val SeekBarBinding.thirdText: TextView get() = tv3
val SeekBarBinding.fourthText: TextView get() = tv4
val SeekBarBinding.fifthText: TextView get() = tv7
val SeekBarBinding.sixthText: TextView get() = tv9
val SeekBarBinding.seventhText: TextView get() = tv10
