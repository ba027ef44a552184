/*
 * Drives the main dice screen: the user picks 1 to 6 dice, each roll spins and sounds every
 * visible die on its own timer, sums the faces when the last one lands, and appends the result to
 * a history kept as a preference string. The same screen has a four-digit PIN feature in two
 * modes: a startup lock (setupPinEntry, handlePinDigitInput) that hides the content until the
 * stored PIN is typed, and an overlay from the lock icon (showPinOverlay, handlePinInput) to set,
 * change or reset it. Both modes share the keypad views and the pinStr2 field, and whichever
 * listeners were attached last handle the keys. It also shows a history panel, a list of other
 * apps taken from bundled JSON and replaced by a server copy fetched on a background thread, a
 * December banner and a one-time rating prompt. Views are reached through b, valid only between
 * onCreateView and onDestroyView, so delayed and background callbacks test _b first.
 */
package virtual.dicesimulator.diceroll

import E0.DiceRollAdapter
import E0.RollHistoryAdapter
import model.DiceRollItem
import model.RollHistoryItem
import network.ServerRequest
import app.ui.binding.RollLayoutBinding
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ThreadLocalRandom
import org.json.JSONArray

class MenuFragment : Fragment()
{
    /**
     * Binding for this fragment's view; set in onCreateView and cleared in onDestroyView so the
     * destroyed view hierarchy is not kept.
     */
    private var _b: RollLayoutBinding?=null
    /**
     * Throws if read while _b is null, so use it only while the view exists; callbacks that may
     * run later test _b instead.
     */
    private val b get() = _b!!
    /**
     * Rebuilt each time showHistory opens the panel.
     */
    private var historyAdapter: RollHistoryAdapter? = null
    /**
     * amountDices stays within 1 to 6. rollTotal is the running total of the current roll; dices holds
     * its faces in landing order.
     */
    private var amountDices=2;   private var rollTotal=0;    private var dices: ArrayList<Int>?=null
    /**
     * animSoundOn gates the random pitch in rollDice and landDie; starButtons is filled by
     * initRatingSection and indexed by selectRating; rolledCount counts dice landed in the current
     * roll and is compared with amountDices.
     */
    private var animSoundOn: Boolean?=null; private var starButtons: ArrayList<ImageButton>?=null;  private var rolledCount=0
    /**
     * One looping spin animation per die slot, reused across rolls; initDiceAnimations fills their
     * frames once per view, and rollDice picks the one matching the ImageView it rolls.
     */
    private val spin1 = AnimationDrawable();      private val spin2 = AnimationDrawable();      private val spin3 = AnimationDrawable()
    private val spin4 = AnimationDrawable();       private val spin5 = AnimationDrawable();      private val spin6 = AnimationDrawable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to container; the fragment manager adds the returned root.
        _b = RollLayoutBinding.inflate(inflater, container, false); return b.root
    }

    /**
     * bannerCallback lives in the companion object, so it is cleared here; otherwise the lambda
     * would keep this fragment and its old binding reachable after the view is gone.
     */
    override fun onDestroyView() { super.onDestroyView(); _b = null; bannerCallback = null }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These views are published through the companion getters as weak references, so holders
        // elsewhere do not keep the view alive and must handle get() returning null.
        ratedView = WeakReference<View>(b.footerPanel)     //// ====== PASSAR REFERENCIAS
        pinOverlay = WeakReference<View>(b.pinOverlayLayout)
        mainContent = WeakReference<View>(b.contentLayout)
        historyPanel = WeakReference<View>(b.historyPanel)
        // Lets code outside the fragment show or hide bannerLayout through getBannerCallback while
        // this view exists.
        bannerCallback = { visible -> setBannerVisible(visible)}
        // Must be created before any roll, since onRollClicked and landDie dereference dices with
        // !!.
        dices = ArrayList()
        b.historyPanel.visibility = View.GONE
        // Frames are added here, before the roll button listener can fire.
        initDiceAnimations()
        b.appsRecyclerView.setHasFixedSize(true)
        b.appsRecyclerView.setLayoutManager(GridLayoutManager(context, 3))
        // Set once per view; pitch changes also require MainActivity.soundEnabled().
        animSoundOn = true
        b.footerPanel.visibility = View.GONE
        b.rotateLoading.visibility = View.GONE
        act.addAnimToBtn(b.rollButton);    b.rollButton.setOnClickListener { onRollClicked(it) }
        act.addAnimToBtn(b.historyImage); act.addAnimToBtn(b.optionsImage)
        b.historyImage.setOnClickListener { showHistory(it) }
        b.optionsImage.setOnClickListener { onMenuButtonClicked(it) }
        act.addAnimToBtn(b.minusImage);    act.addAnimToBtn(b.plusImage)
        // The count is stored as a float preference and truncated back; a stored -1 is treated as
        // unset and becomes 3. Example: a saved 4.0 restores four dice.
        amountDices = (act.getPrefFloat("amount")).toInt()
        if (amountDices == -1) amountDices = 3 ///// default

        // Must run after amountDices is restored so the right number of faces is shown.
        updateDiceVisibility()
        b.minusImage.setOnClickListener { decreaseDiceCount(it) }
        b.plusImage.setOnClickListener {increaseDiceCount(it)}
        // setupPinButtons runs first so setupPinEntry can show the overlay again when a PIN is
        // stored.
        setupPinButtons()
        setupPinEntry()
        initRatingSection()     //VERIFICAR SE DEVE MOSTRAR TELA PARA AVALIAR
        act.addAnimToBtn(b.lockImage)
        showSeasonalBanner() //CHECAR NATAL PARA  ANIMAÇÃO
        // May start a network thread whose result comes back through onRemoteAppsFetched.
        loadAppsList()  //LISTA DE MEUS APPS
    }

    private fun setBannerVisible(v: Boolean) {
        // Reached through bannerCallback, which onDestroyView clears together with the binding.
        if (v) b.bannerLayout.visibility = View.VISIBLE
        else b.bannerLayout.visibility = View.GONE
    }
    ////-----------------ROLL AREA-----------------
    private fun onRollClicked(it: View?) {
        // The +/- and roll buttons stay disabled until the last die lands, so amountDices cannot
        // change mid-roll; landDie finishes the roll only when rolledCount equals amountDices.
        dices!!.clear()
        // Both accumulators restart per roll; landDie adds to them as each die lands.
        rollTotal = 0
        // The total is hidden and the loading spinner runs until the last die lands.
        b.totalScoreTextView2.visibility = View.GONE;    b.rotateLoading.visibility = View.VISIBLE
        b.rotateLoading.start() //loading
        rolledCount = 0   ///reset action
        b.minusImage.isEnabled = false
        b.plusImage.isEnabled = false
        b.rollButton.isEnabled = false
        // Dims the action controls while they are disabled.
        b.actionLayout.alpha = 0.4f
        // Each visible slot starts its own die with its own random delay, so dice land in an
        // unpredictable order. Example: with amountDices 4, faceImage1 to faceImage4 roll and
        // faceImage5 and faceImage6 stay hidden.
        if (amountDices>=1) rollDice(b.faceImage1)
        if (amountDices>=2) rollDice(b.faceImage2)
        if (amountDices>=3) rollDice(b.faceImage3)
        if (amountDices>=4) rollDice(b.faceImage4)
        if (amountDices>=5) rollDice(b.faceImage5)
        if (amountDices>=6) rollDice(b.faceImage6)
    }

    /**
     * Starts one die: sound, looping spin animation, then a delayed landing in landDie.
     */
    private fun rollDice(dado: ImageView)
    {
        // Even slots use roll2 and odd slots roll1, so neighbouring dice sound different.
        val soundId = if (dado==b.faceImage2||dado==b.faceImage4||dado==b.faceImage6) {
            R.raw.roll2
        } else R.raw.roll1
        // create can return null, hence the safe calls below.
        var mp: MediaPlayer? = MediaPlayer.create(
            activity, soundId
        )
        // A random pitch between 0.5 and 1.0 varies each die's sound; it is applied only when
        // animSoundOn and the global sound setting are both on.
        val pitch = ThreadLocalRandom.current().nextDouble(0.5, 1.0)
        if (animSoundOn!! && MainActivity.soundEnabled()) {
            mp?.playbackParams = PlaybackParams().setPitch(pitch.toFloat())
        }
        ///rolar
        if (MainActivity.soundEnabled()) {
            // Volume 0.5 keeps the spin sound below the landing sound, which landDie plays at 1.0.
            mp?.setVolume(0.5f, 0.5f)
            mp?.start()
        }

        //ANIM
        var animationDrawable = AnimationDrawable()
        // Picks the preallocated drawable for this slot; the fresh AnimationDrawable above stays
        // in use only if dado is none of the six faces.
        if (dado==b.faceImage1) animationDrawable = spin1
        else if (dado==b.faceImage2) animationDrawable = spin2
        else if (dado==b.faceImage3) animationDrawable = spin3
        else if (dado==b.faceImage4) animationDrawable = spin4
        else if (dado==b.faceImage5) animationDrawable = spin5
        else if (dado==b.faceImage6) animationDrawable = spin6
        // Looping keeps the die spinning for the whole random delay, however short the frame cycle
        // is.
        animationDrawable.isOneShot=false
        dado.setImageDrawable(animationDrawable)

        animationDrawable.start()

        // The face is decided now; the animation and delay only present it.
        val roll = (1..6).random()
        // Each die lands after 600 to 1500 ms, so a roll ends when the slowest die lands.
        val randomDado = (600L..1500L).random()

        // Runs on the main thread; the spin sound is stopped and released before landDie starts
        // the landing sound.
        Handler().postDelayed({
            if (MainActivity.soundEnabled()) {
                // stop is called only when sound is on, matching start above; release runs in both
                // cases.
                mp!!.stop()
            }
            mp!!.release()
            mp = null
            // A die whose view is gone (screen turned or closed mid-roll) does not land.
            if (_b != null) landDie(animationDrawable, roll, dado)
        }, randomDado)
    }

    /**
     * Called once per die; the call that lands the last die of a roll re-enables the controls and
     * saves the result.
     */
    private fun landDie(animationDrawable: AnimationDrawable, roll: Int, dado: ImageView) {
        var mp: MediaPlayer? = MediaPlayer.create(
            activity, R.raw.roll3
        )
        // The landing pitch range, 0.6 to 1.3, differs from the spin range in rollDice.
        val pitch = ThreadLocalRandom.current().nextDouble(0.6, 1.3)

        if (animSoundOn!! && MainActivity.soundEnabled()){
            mp?.playbackParams = PlaybackParams().setPitch(pitch.toFloat())
        }
        ///rolar
        if (MainActivity.soundEnabled()) {
            mp?.setVolume(1.0f, 1.0f)
            mp?.start()
        }

        // The landing sound is released 500 ms later through releaseSound.
        Handler().postDelayed({ releaseSound(mp) }, 500)
        // Counted before the completion check below, so the die that brings the count to
        // amountDices finishes the roll.
        rolledCount++
        animationDrawable.stop()
        rollTotal+= roll
        dices!!.add(roll)
        // Face images are looked up by name, dice1 to dice6, through act.getDrawableId.
        dado.setImageResource(act.getDrawableId("dice$roll"))
        // Only the die that completes the set runs this block. Example: with 3 dice landing 2, 5,
        // 4, rollTotal is 11 and the saved list is "2,5,4" in landing order, not slot order.
        if (rolledCount == amountDices){
            b.minusImage.isEnabled = true
            b.plusImage.isEnabled = true
            b.rollButton.isEnabled = true
            b.actionLayout.alpha = 1.0f
            // The total appears and the spinner stops only now.
            b.totalScoreTextView2.text = rollTotal.toString();     b.totalScoreTextView2.visibility = View.VISIBLE
            b.rotateLoading.visibility = View.GONE;     b.rotateLoading.stop()//loading
            // Joins the faces with commas and no trailing comma. Example: [3, 6] gives "3,6".
            var save = ""
            for (z in dices!!.indices) {
                val ef = if (z==dices!!.size-1) "" else ","
                save += dices!![z].toString() + ef
            }
            // History is a comma-separated run of JSON objects without brackets; showHistory wraps
            // it in brackets to parse it.
            val old = act.getPrefString("registro")
            val momentoAtual=System.currentTimeMillis()
            // dados holds the joined faces and date the current epoch milliseconds, both written
            // as JSON strings; showHistory reads date with getLong, which converts the numeric
            // string.
            val jSon = "{\"dados\":\"${save}\",\"date\":\"${momentoAtual}\"}"
            // A separator is added only when earlier history exists. Example: with old empty the
            // pref becomes just the new object; otherwise it becomes old, a comma, then the new
            // object.
            val especial = if (old != "") "," else ""
            act.putPrefString("registro", old+especial+jSon)
        }
    }

    private fun updateDiceVisibility(){
        // A single die has no sum to show, so totalLayout is hidden.
        if (amountDices == 1) {
            // Minus is dimmed at the lower limit 1 and plus at the upper limit 6; the click
            // handlers enforce the limits.
            b.minusImage.alpha = 0.4f
            b.totalLayout.visibility = View.GONE
        } else {
            b.minusImage.alpha = 1f
            b.totalLayout.visibility = View.VISIBLE
        }
        if (amountDices == 6){
            b.plusImage.alpha = 0.4f
        } else {
            b.plusImage.alpha = 1f
        }

        // Clears the previous total, since the dice count changed.
        b.totalScoreTextView2.text= "-"
        // All six faces are hidden first, then the first amountDices are shown; a value outside 1
        // to 6 leaves every face hidden.
        b.faceImage1.visibility = View.GONE;b.faceImage2.visibility = View.GONE;b.faceImage3.visibility = View.GONE
        b.faceImage4.visibility = View.GONE;b.faceImage5.visibility = View.GONE;b.faceImage6.visibility = View.GONE
        if (amountDices == 1) b.faceImage1.visibility = View.VISIBLE
        else if (amountDices == 2) {
            b.faceImage1.visibility = View.VISIBLE; b.faceImage2.visibility = View.VISIBLE
        }
        else if (amountDices == 3) {
            b.faceImage1.visibility = View.VISIBLE; b.faceImage2.visibility = View.VISIBLE; b.faceImage3.visibility = View.VISIBLE
        }
        else if (amountDices == 4) {
            b.faceImage1.visibility = View.VISIBLE; b.faceImage2.visibility = View.VISIBLE; b.faceImage3.visibility = View.VISIBLE
            b.faceImage4.visibility = View.VISIBLE
        }
        else if (amountDices == 5) {
            b.faceImage1.visibility = View.VISIBLE; b.faceImage2.visibility = View.VISIBLE; b.faceImage3.visibility = View.VISIBLE
            b.faceImage4.visibility = View.VISIBLE; b.faceImage5.visibility = View.VISIBLE
        }
        else if (amountDices == 6) {
            b.faceImage1.visibility = View.VISIBLE; b.faceImage2.visibility = View.VISIBLE; b.faceImage3.visibility = View.VISIBLE
            b.faceImage4.visibility = View.VISIBLE; b.faceImage5.visibility = View.VISIBLE; b.faceImage6.visibility = View.VISIBLE
        }
    }
    ////--------------PINLOGIN AREA--------------
    private var pinStr = ""
    /**
     * pinStr2 has two uses: the first entry of a new PIN in the overlay flow, and the typed digits
     * in the startup lock; both flows reset it before use.
     */
    private var pinStr2 = ""
    /**
     * True once the stored PIN was verified and change was chosen; a completed entry then arms the
     * confirm button instead of being compared with the stored PIN.
     */
    private var pinLogged = false
    /**
     * 0 while a new PIN is typed the first time, 1 while it is typed again for confirmation.
     */
    private var pinIndex = 0

    private fun setupPinButtons(){
        // The overlay and info layout start hidden; setupPinEntry may show the overlay again at
        // startup.
        b.pinOverlayLayout.visibility = View.GONE
        b.pinInfoLayout.visibility = View.GONE
        b.lockImage.setOnClickListener { showPinOverlay(it) }
    }
    private fun showPinOverlay(it: View?) {
        b.pinOverlayLayout.setBackgroundColor(Color.parseColor("#A3000000"))
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_anima);     b.pinOverlayLayout.startAnimation(animation)
        b.pinOverlayLayout.visibility = View.VISIBLE
        // The close control is shown here because setupPinEntry hides it for the startup lock.
        b.pinClosePanel.visibility = View.VISIBLE
        b.pinPanelLayout.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_anima));    b.pinPanelLayout.visibility = View.VISIBLE
        b.pinClosePanel.setOnClickListener { hidePinOverlay(it) }
        // Every open starts from a clean state: empty dots, dimmed confirm, empty buffers, verify
        // mode off and step 0.
        b.pinDot1.setImageResource(R.drawable.emptycircle)
        b.pinDot2.setImageResource(R.drawable.emptycircle)
        b.pinDot3.setImageResource(R.drawable.emptycircle)
        b.pinDot4.setImageResource(R.drawable.emptycircle)
        b.confirmTextView.alpha = 0.5f
        pinStr=""
        pinStr2=""
        pinLogged=false
        pinIndex=0
        b.keypadLayout.visibility = View.VISIBLE
        b.pinOptionsLayout.visibility = View.GONE
        // No stored PIN means set-new mode with prompt pin4 and a visible confirm; otherwise the
        // existing PIN must be entered first under prompt pin1 and confirm stays hidden.
        val storedPin = act.getPrefString("PIN")
        if (storedPin==null || storedPin.isEmpty()){
            b.pinPromptTextView.text = getString(R.string.pin4)
            b.confirmTextView.visibility = View.VISIBLE
        } else {
            b.pinPromptTextView.text = getString(R.string.pin1)
            b.confirmTextView.visibility = View.INVISIBLE
        }

        // EVENTOS
        b.backspaceImage.setOnClickListener { onPinBackspaceClicked(it) }
        act.addAnimToBtn(b.confirmTextView)
        act.addAnimToBtn(b.backspaceImage)
        act.addAnimToBtn(b.keyTextView1)
        act.addAnimToBtn(b.keyTextView2)
        act.addAnimToBtn(b.keyTextView3)
        act.addAnimToBtn(b.keyTextView4)
        act.addAnimToBtn(b.keyTextView5)
        act.addAnimToBtn(b.keyTextView6)
        act.addAnimToBtn(b.keyTextView7)
        act.addAnimToBtn(b.keyTextView8)
        act.addAnimToBtn(b.keyTextView9)
        act.addAnimToBtn(b.keyTextView0)
        // These replace the startup lock listeners from setupPinEntry, so once the overlay is
        // opened the keys feed handlePinInput.
        b.keyTextView1.setOnClickListener { onPinDigit1Clicked(it) }
        b.keyTextView2.setOnClickListener { onPinDigit2Clicked(it) }
        b.keyTextView3.setOnClickListener { onPinDigit3Clicked(it) }
        b.keyTextView4.setOnClickListener { onPinDigit4Clicked(it) }
        b.keyTextView5.setOnClickListener { onPinDigit5Clicked(it) }
        b.keyTextView6.setOnClickListener { onPinDigit6Clicked(it) }
        b.keyTextView7.setOnClickListener { onPinDigit7Clicked(it) }
        b.keyTextView8.setOnClickListener { onPinDigit8Clicked(it) }
        b.keyTextView9.setOnClickListener { onPinDigit9Clicked(it) }
        b.keyTextView0.setOnClickListener { onPinDigit0Clicked(it) }
    }

    /**
     * Only the overlay is hidden; pinStr and the other fields keep their values until the next
     * showPinOverlay resets them.
     */
    private fun hidePinOverlay(it: View?) {
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_anim2)
        b.pinOverlayLayout.startAnimation(animation)
        b.pinOverlayLayout.visibility = View.GONE
    }

    private fun onPinDigit1Clicked(it: View?) {
        handlePinInput(1, false)
    }

    private fun onPinDigit2Clicked(it: View?) {
        handlePinInput(2, false)
    }

    private fun onPinDigit3Clicked(it: View?) {
        handlePinInput(3, false)
    }

    private fun onPinDigit4Clicked(it: View?) {
        handlePinInput(4, false)
    }

    private fun onPinDigit5Clicked(it: View?) {
        handlePinInput(5, false)
    }

    private fun onPinDigit6Clicked(it: View?) {
        handlePinInput(6, false)
    }

    private fun onPinDigit7Clicked(it: View?) {
        handlePinInput(7, false)
    }

    private fun onPinDigit8Clicked(it: View?) {
        handlePinInput(8, false)
    }

    private fun onPinDigit9Clicked(it: View?) {
        handlePinInput(9, false)
    }

    private fun onPinDigit0Clicked(it: View?) {
        handlePinInput(0, false)
    }

    private fun onPinBackspaceClicked(it: View?) {
        handlePinInput(0, true)
    }

    /**
     * Shared by every digit and backspace handler of the overlay; digit is ignored for backspace.
     */
    private fun handlePinInput(digit: Int, isBackspace: Boolean) {
        // A 55 ms tick on every key; a wrong PIN adds a 500 ms buzz.
        vibrate(55)
        if (isBackspace) {
            // dropLast on an empty string returns an empty string, so backspace with no digits
            // leaves it empty.
            pinStr = pinStr.dropLast(1)
        } else {
            // Digits beyond the fourth are dropped.
            if (pinStr.length<4) pinStr += digit
        }

        // Dots 1 to 3 mirror the length; dot 4 is handled below because reaching four digits
        // triggers the next step. Example: length 2 fills dots 1 and 2.
        if (pinStr.isNotEmpty()) {
            b.pinDot1.setImageResource(R.drawable.rdcircle)
        } else b.pinDot1.setImageResource(R.drawable.emptycircle)
        if (pinStr.length>1) {
            b.pinDot2.setImageResource(R.drawable.rdcircle)
        } else b.pinDot2.setImageResource(R.drawable.emptycircle)
        if (pinStr.length>2) {
            b.pinDot3.setImageResource(R.drawable.rdcircle)
        } else b.pinDot3.setImageResource(R.drawable.emptycircle)
        if (pinStr.length>3){
            val pin = act.getPrefString("PIN")
            // Set or change mode: the four digits are kept and confirm is armed with
            // onPinConfirmClicked.
            if (pin==null || pin.isEmpty() || pinLogged) {  ///NENHUM PIN
                b.pinDot4.setImageResource(R.drawable.rdcircle)
                b.confirmTextView.alpha = 1f
                b.confirmTextView.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.roll_anim));      b.confirmTextView.setOnClickListener { onPinConfirmClicked(it) }
            } else {
                // Verify mode: a match swaps the keypad for the reset and change options.
                if (pinStr==pin) {
                    ///CHECAR PIN E LIBERAR OU NEGAR ACESSO
                    b.keypadLayout.visibility = View.GONE
                    b.pinOptionsLayout.visibility = View.VISIBLE
                    b.resetPinTextView.setOnClickListener { onResetPinClicked(it) }
                    b.changePinTextView.setOnClickListener { onChangePinClicked(it) }
                } else {
                    // A mismatch clears the entry so all four digits must be typed again.
                    pinStr = ""
                    b.pinDotsLayout.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.shake))
                    b.pinDot1.setImageResource(R.drawable.emptycircle)
                    b.pinDot2.setImageResource(R.drawable.emptycircle)
                    b.pinDot3.setImageResource(R.drawable.emptycircle)
                    b.pinDot4.setImageResource(R.drawable.emptycircle)
                    vibrate(500)
                }
            }
        } else {
            // Under four digits confirm is dimmed and its listener removed, so a partial PIN
            // cannot be confirmed.
            b.confirmTextView.alpha = 0.5f
            b.confirmTextView.setOnClickListener(null)
            b.pinDot4.setImageResource(R.drawable.emptycircle)
        }
    }

    /**
     * Stores an empty PIN, which setupPinEntry and showPinOverlay both read as no PIN.
     */
    private fun onResetPinClicked(it: View?) {
        act.putPrefString("PIN","")
        b.pinOverlayLayout.visibility = View.GONE
        act.showMessage(getString(R.string.pin_reseted))
    }

    /**
     * pinIndex is still 0 from showPinOverlay, so the next confirm starts the two-step entry.
     */
    private fun onChangePinClicked(it: View?) {
        b.pinDot1.setImageResource(R.drawable.emptycircle)
        b.pinDot2.setImageResource(R.drawable.emptycircle)
        b.pinDot3.setImageResource(R.drawable.emptycircle)
        b.pinDot4.setImageResource(R.drawable.emptycircle)
        pinStr = ""
        pinLogged = true
        b.pinPromptTextView.text = getString(R.string.pin4)
        b.confirmTextView.visibility = View.VISIBLE
        b.keypadLayout.visibility = View.VISIBLE
        b.pinOptionsLayout.visibility = View.GONE
    }

    private fun onPinConfirmClicked(it: View?) {
        // The first confirm stores the entry in pinStr2 and asks for it again; the second
        // compares. Example: 1234 then 1234 saves 1234, while 1234 then 1243 shows pin_error and
        // saves nothing.
        if (pinIndex==0){
            pinStr2 = pinStr
            pinStr = ""
            b.pinDot1.setImageResource(R.drawable.emptycircle)
            b.pinDot2.setImageResource(R.drawable.emptycircle)
            b.pinDot3.setImageResource(R.drawable.emptycircle)
            b.pinDot4.setImageResource(R.drawable.emptycircle)
            b.pinPromptTextView.text = getString(R.string.pin2)
            pinIndex++
        } else {
            if (pinStr==pinStr2) {
                // The overlay closes on both match and mismatch; another try needs a reopen, which
                // resets pinIndex.
                b.pinOverlayLayout.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_anim2))
                b.pinOverlayLayout.visibility = View.GONE
                act.showMessage(getString(R.string.pin_saved))
                act.putPrefString("PIN",pinStr2)
            } else {
                b.pinOverlayLayout.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_anim2))
                b.pinOverlayLayout.visibility = View.GONE
                act.showMessage(getString(R.string.pin_error))
            }
        }
    }
    ////-----------------HISTORY AREA-----------------
    private fun showHistory(it: View?) {
        // Listeners and layout manager are set again on each open.
        b.closeHistoryImage.setOnClickListener { hideHistoryOverlay(it) }
        b.clearHistoryLayout.setOnClickListener { clearHistory(it) }
        b.historyPanel.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_anima));        b.historyPanel.visibility = View.VISIBLE
        b.historyCard.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.set22))
        b.historyRecyclerView.setHasFixedSize(true)
        b.historyRecyclerView.setLayoutManager(GridLayoutManager(context, 1))
        // registro holds the comma-joined objects written by landDie; the empty string means no
        // history.
        val history = act.getPrefString("registro")
        if (history!="") {
            b.noRollsLayout.visibility = View.GONE
            b.clearHistoryLayout.visibility = View.VISIBLE
            b.historyRecyclerView.visibility = View.VISIBLE
            val h = ArrayList<RollHistoryItem>()
            // Brackets turn the stored run into a JSON array. Example: {...},{...} becomes
            // [{...},{...}].
            val array = JSONArray("[$history]")
            var dados : List<String>
            for (p in 0 until array.length()){
                val me = RollHistoryItem(null, null)
                val dadosJ = array.getJSONObject(p).getString("dados")
                val momento = array.getJSONObject(p).getLong("date")
                // Faces come back as strings and are converted with toInt; a dados value that is
                // not all integers throws here.
                dados = dadosJ.split(",")
                val lt = ArrayList<Int>()
                for (item in dados) lt.add(item.toInt())
                me.dice = lt
                me.date = momento
                h.add(me)
            }
            // Entries are stored oldest first and shown newest first.
            h.reverse()
            val ctx = context
            // The adapter needs a Context; when the fragment is detached none is created and the
            // list is left without an adapter.
            historyAdapter = if (ctx!=null) RollHistoryAdapter(ctx, act,h) else null
            b.historyRecyclerView.setAdapter(historyAdapter)
            historyAdapter?.notifyDataSetChanged()
        } else {
            b.noRollsLayout.visibility = View.VISIBLE
            b.clearHistoryLayout.visibility = View.GONE
            b.historyRecyclerView.visibility = View.GONE
        }
    }

    private fun hideHistoryOverlay(it: View?) {
        // Only hides the panel; the adapter is rebuilt on the next showHistory.
        b.historyPanel.visibility = View.GONE
    }

    /**
     * Storing "" is the no-history marker checked by showHistory and landDie.
     */
    private fun clearHistory(it: View?) {
        act.putPrefString("registro","")
        b.historyPanel.visibility = View.GONE
    }
    ////-----------------MENU PAINEL-----------------
    private var rating:Int=0

    private fun onMenuButtonClicked(it: View?) {
        act.showSettingsMenu()
    }

    private fun decreaseDiceCount(it: View?) {
        // Stops at 1; the new count is saved at once so onViewCreated restores it.
        if (amountDices >1) {
            amountDices--
            act.putPrefFloatFlag(amountDices.toFloat(), "amount")
            updateDiceVisibility()
        }
    }

    private fun increaseDiceCount(it: View?) {
        // Stops at 6, mirroring decreaseDiceCount.
        if (amountDices <6) {
            amountDices++
            act.putPrefFloatFlag(amountDices.toFloat(), "amount")
            updateDiceVisibility()
        }
    }
    ////-----------------CALL BACK AREA-----------------
    companion object {
        /**
         * Static, so these outlive any one fragment; weak references keep the views collectable
         * while the getters let other classes reach them.
         */
        private var ratedView: WeakReference<View>? = null
        private var pinOverlay: WeakReference<View>? = null
        private var mainContent: WeakReference<View>? = null
        private var historyPanel: WeakReference<View>? = null
        /**
         * A strong reference to a lambda that captures this fragment; onDestroyView resets it.
         */
        private var bannerCallback: ((Boolean) -> Unit)? = null
        /**
         * Server apps JSON shared by all instances: empty means not fetched yet, error means the
         * response failed to parse, anything else is the JSON shown.
         */
        private var remoteData = ""
        fun getRatedView() = MenuFragment.ratedView
        fun getPinOverlay() = pinOverlay
        fun getMainContent() = mainContent
        fun getHistoryPanel() = MenuFragment.historyPanel
        fun getBannerCallback() = bannerCallback
    }
    ////-----------------APPS LIST AREA-----------------
    private var adapterApps: DiceRollAdapter? = null
    private fun loadAppsList() {
        // Only the empty state starts a fetch, so after a success or an error no further request
        // is made while the process lives.
        if (remoteData == "") Thread { fetchRemoteApps() }.start()
        // Until a usable server copy exists, the bundled JSON from act.getAppsJson is shown at
        // once, so the list has content while the fetch runs.
        var content: String? = remoteData;         if (remoteData=="" || remoteData=="error") content = act.getAppsJson()
        showAppList(content!!)
    }

    private fun showAppList(param: String) {
        val appList = ArrayList<DiceRollItem>()
        // param must be a JSON array of objects; getString throws if title, image, BitlyLink or
        // appId is missing, which onRemoteAppsFetched catches for server data.
        val array = JSONArray(param);   var me: DiceRollItem
        for (p in 0 until array.length()){
            me = DiceRollItem(null, null, null, null, null);    val title = array.getJSONObject(p).getString("title")
            val image = array.getJSONObject(p).getString("image")
            val bitlyLink = array.getJSONObject(p).getString("BitlyLink")
            val appId = array.getJSONObject(p).getString("appId")
            var imgLink = ""
            // imglink is optional: when missing it stays empty instead of aborting the list.
            try {
                imgLink = array.getJSONObject(p).getString("imglink")
            } catch (e: Exception){     }
            me.title = title;        me.image = image
            me.bitlyLink = bitlyLink;   me.appId = appId
            me.imgLink = imgLink
            // The entry for this app's own package is left out of the list.
            if (appId!= "virtual.dicesimulator.diceroll") appList.add(me)
        }
        val ctx = context
        // Without a Context no adapter is made and the list is cleared.
        adapterApps = if (ctx!=null) DiceRollAdapter(ctx, act, appList) else null
        b.appsRecyclerView.setAdapter(adapterApps)
        adapterApps?.notifyDataSetChanged()
    }

    /**
     * Runs on a background thread started by loadAppsList and sends the device language as "lang".
     * The result is applied on the UI thread only when the request succeeds and the fragment is
     * still attached.
     */
    private fun fetchRemoteApps() {
        // The apps server is a setting: pref "apps_url", or the server below when it is unset.
        val apps_url = act.getPrefString("apps_url").ifEmpty { "https://appserver.example/wicca/getLifeApps.php" }
        // Parallel arrays: params[i] is sent with values[i].
        val params = arrayOf("lang")
        val values = arrayOf(Locale.getDefault().language)
        val request = ServerRequest(apps_url, "POST", params, values)
        // execute runs on this background thread; only a request that runs and reports success
        // reaches the UI thread.
        if (request.execute())
        {
            // runOnUiThread is skipped when activity is null, that is when the fragment is
            // detached.
            if (request.isSuccessful()) activity?.runOnUiThread { onRemoteAppsFetched(request) }
        }
    }

    private fun onRemoteAppsFetched(server: ServerRequest)
    {
        val json = server.getResponse()
        // With the view gone, nothing is cached, so the next view fetches again.
        if (_b == null) return
        try {
            // remoteData is set only after showAppList succeeds. Any exception marks it "error",
            // so later views fall back to the bundled list.
            showAppList(json!!);      remoteData = json
        } catch (e: Exception){     remoteData = "error"    }
    }
    ////-----------------ANIM AREA-----------------
    private fun initDiceAnimations() {
        // Each slot gets its own frame duration between 30 and 40 ms, so the dice spin at slightly
        // different speeds. Example: 35 ms over 18 frames gives a 630 ms cycle.
        addDieFrames(spin1, (30..40).random()); addDieFrames(spin2, (30..40).random())
        addDieFrames(spin3, (30..40).random()); addDieFrames(spin4, (30..40).random())
        addDieFrames(spin5, (30..40).random()); addDieFrames(spin6, (30..40).random())
    }

    /**
     * Appends 18 frames to the given drawable, each shown for duration milliseconds.
     */
    fun addDieFrames(anim: AnimationDrawable, duration: Int){
        // Frames dice_anim1 to dice_anim18 form one spin cycle; calling this twice on one drawable
        // would add the cycle twice.
        anim.addFrame(resources.getDrawable(R.drawable.dice_anim1), duration)
        anim.addFrame(resources.getDrawable(R.drawable.dice_anim2), duration)
        anim.addFrame(resources.getDrawable(R.drawable.dice_anim3), duration)
        anim.addFrame(resources.getDrawable(R.drawable.dice_anim4), duration)
        anim.addFrame(resources.getDrawable(R.drawable.dice_anim5), duration)
        anim.addFrame(resources.getDrawable(R.drawable.dice_anim6), duration)
        anim.addFrame(resources.getDrawable(R.drawable.dice_anim7), duration)
        anim.addFrame(resources.getDrawable(R.drawable.dice_anim8), duration)
        anim.addFrame(resources.getDrawable(R.drawable.dice_anim9), duration)
        anim.addFrame(resources.getDrawable(R.drawable.dice_anim10), duration)
        anim.addFrame(resources.getDrawable(R.drawable.dice_anim11), duration)
        anim.addFrame(resources.getDrawable(R.drawable.dice_anim12), duration)
        anim.addFrame(resources.getDrawable(R.drawable.dice_anim13), duration)
        anim.addFrame(resources.getDrawable(R.drawable.dice_anim14), duration)
        anim.addFrame(resources.getDrawable(R.drawable.dice_anim15), duration)
        anim.addFrame(resources.getDrawable(R.drawable.dice_anim16), duration)
        anim.addFrame(resources.getDrawable(R.drawable.dice_anim17), duration)
        anim.addFrame(resources.getDrawable(R.drawable.dice_anim18), duration)
    }
    // AJUSTAR BANNER PARA NATAL
    private fun showSeasonalBanner(){
        // Both images start hidden and are shown only in the date window below.
        b.topImageRight.visibility = View.GONE
        b.seasonalImage.visibility = View.GONE
        val c = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1.
        val mes = c.get(Calendar.MONTH) + 1
        val dia = c.get(Calendar.DAY_OF_MONTH)
        // Shown from December 8 to December 31. Example: December 7 gives dia 7 and stays hidden,
        // December 8 shows the banner.
        if (mes==12&&dia>7){
            val slide = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);    b.seasonalImage.startAnimation(slide);    b.topImageRight.visibility = View.VISIBLE
            b.seasonalImage.visibility = View.VISIBLE
        }
    }

    private fun releaseSound(mp: MediaPlayer?){
        // Mirrors landDie: stop only when sound was started, release always.
        if (MainActivity.soundEnabled()) mp!!.stop()
        mp!!.release()
    }
    ////-----------------RATING AREA-----------------
    private fun initRatingSection(){
        // footerLayout2 stays hidden until selectRating shows it.
        b.footerLayout.visibility = View.VISIBLE
        b.footerLayout2.visibility = View.GONE
        // rated becomes 5 after any answer in onRateAppClicked, whatever the star count, so the
        // prompt then stays hidden.
        val appRate = act.getPrefFloatDefault("rated")
        if (appRate == 5f) {
            b.footerPanel.visibility = View.GONE
            return
        }
        b.starButton1.setOnClickListener { onStar1Clicked(it) }
        b.starButton2.setOnClickListener { onStar2Clicked(it) }
        b.starButton3.setOnClickListener { onStar3Clicked(it) }
        b.starButton4.setOnClickListener { onStar4Clicked(it) }
        b.starButton5.setOnClickListener { onStar5Clicked(it) }
        // Order matters: selectRating highlights indexes 0 to num-1.
        starButtons = arrayListOf(b.starButton1,b.starButton2,b.starButton3,b.starButton4,b.starButton5)
        b.footerPanel.visibility = View.VISIBLE
    }

    private fun onStar1Clicked(it: View?) {
        selectRating(1)
    }

    private fun onStar2Clicked(it: View?) {
        selectRating(2)
    }

    private fun onStar3Clicked(it: View?) {
        selectRating(3)
    }

    private fun onStar4Clicked(it: View?) {
        selectRating(4)
    }

    private fun onStar5Clicked(it: View?) {
        selectRating(5)
    }


    /**
     * Resets all five items, then highlights the first num. Example: num 3 highlights starButton1 to
     * starButton3.
     */
    private fun selectRating(num: Int){
        // Both footers are shown, revealing the rate control whose listener is set below.
        b.footerLayout.visibility = View.VISIBLE
        b.footerLayout2.visibility = View.VISIBLE
        b.rateImage.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.roll_anim))
        b.starButton1.setBackgroundResource(R.drawable.bg_shape52);        b.starButton2.setBackgroundResource(R.drawable.bg_shape52)
        b.starButton3.setBackgroundResource(R.drawable.bg_shape52);        b.starButton4.setBackgroundResource(R.drawable.bg_shape52)
        b.starButton5.setBackgroundResource(R.drawable.bg_shape52)
        // Counts down from index num-1 to 0.
        var u = num-1
        while (u>=0) {
            starButtons!![u].setBackgroundResource(R.drawable.shape53)
            u--
        }
        // Read by onRateAppClicked; it only holds 1 to 5 once a star was picked.
        rating = num

        b.rateImage.alpha = 1f
        // clique para avaliar
        b.rateImage.setOnClickListener { onRateAppClicked(it) }
    }

    private fun onRateAppClicked(it: View?) {
        b.footerLayout.visibility = View.GONE
        b.footerLayout2.visibility = View.GONE
        // Four or five stars opens the store page for this package and tells MainActivity through
        // setLeftToStore; lower ratings only show thanks.
        if (rating >=4) {
            MainActivity.setLeftToStore(true)
            b.starsLayout.visibility = View.GONE;         b.rateImage.visibility = View.GONE
            b.footerText.visibility = View.GONE;        b.footerText2.visibility = View.VISIBLE
            b.footerText2.text = getString(R.string.thanks)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${requireContext().packageName}")))
            // Both branches store rated 5, the flag initRatingSection checks.
            act.putPrefFloatFlag(5f, "rated")
        } else {
            b.starsLayout.visibility = View.GONE;        b.rateImage.visibility = View.GONE
            b.footerText.visibility = View.GONE;        b.footerText2.visibility = View.VISIBLE
            b.footerText2.text = getString(R.string.thanks)
            act.putPrefFloatFlag(5f, "rated")
        }
    }
    ////-----------------UTILS-----------------
    fun Fragment.vibrate(milliseconds: Long){
        // On API 26 and above a VibrationEffect with the default amplitude is used.
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Below API 26 the duration-only vibrate call is used.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(milliseconds)
        }
    }

    /**
     * Cast on every access, so it requires the fragment to be attached to a MainActivity.
     */
    private val act get() = activity as MainActivity

    /**
     * Startup lock, shown only when a PIN is stored. The main content is hidden, the close control
     * (pinClosePanel) is removed, and digits go to handlePinDigitInput, so only the correct PIN
     * reveals the screen.
     */
    fun setupPinEntry() {
        // Empty or null means no lock, and the screen stays as onViewCreated set it up.
        val storedPin = act.getPrefString("PIN")
        if (storedPin!="" && storedPin!=null) {
            // INVISIBLE keeps the layout's space while the content stays hidden behind the lock.
            b.contentLayout.visibility = View.INVISIBLE
            b.pinOverlayLayout.visibility = View.VISIBLE
            b.pinClosePanel.visibility = View.GONE
            b.confirmTextView.visibility = View.INVISIBLE
            b.pinOverlayLayout.setBackgroundColor(Color.parseColor("#17000000"))
            // pinStr2 is the buffer for the lock's digits.
            pinStr2 = ""
            b.pinPromptTextView.text = getString(R.string.pin1)
            b.keypadLayout.visibility = View.VISIBLE
            b.pinOptionsLayout.visibility = View.GONE
            b.backspaceImage.setOnClickListener { onPinBackspace(it) }
            act.addAnimToBtn(b.confirmTextView)
            act.addAnimToBtn(b.backspaceImage)
            act.addAnimToBtn(b.keyTextView1)
            act.addAnimToBtn(b.keyTextView2)
            act.addAnimToBtn(b.keyTextView3)
            act.addAnimToBtn(b.keyTextView4)
            act.addAnimToBtn(b.keyTextView5)
            act.addAnimToBtn(b.keyTextView6)
            act.addAnimToBtn(b.keyTextView7)
            act.addAnimToBtn(b.keyTextView8)
            act.addAnimToBtn(b.keyTextView9)
            act.addAnimToBtn(b.keyTextView0)
            // These listeners stay until showPinOverlay replaces them.
            b.keyTextView1.setOnClickListener { onPinDigit1(it) }
            b.keyTextView2.setOnClickListener { onPinDigit2(it) }
            b.keyTextView3.setOnClickListener { onPinDigit3(it) }
            b.keyTextView4.setOnClickListener { onPinDigit4(it) }
            b.keyTextView5.setOnClickListener { onPinDigit5(it) }
            b.keyTextView6.setOnClickListener { onPinDigit6(it) }
            b.keyTextView7.setOnClickListener { onPinDigit7(it) }
            b.keyTextView8.setOnClickListener { onPinDigit8(it) }
            b.keyTextView9.setOnClickListener { onPinDigit9(it) }
            b.keyTextView0.setOnClickListener { onPinDigit0(it) }
        }
    }
    private fun onPinDigit1(it: View?) {
        handlePinDigitInput(1, false)
    }

    private fun onPinDigit2(it: View?) {
        handlePinDigitInput(2, false)
    }

    private fun onPinDigit3(it: View?) {
        handlePinDigitInput(3, false)
    }

    private fun onPinDigit4(it: View?) {
        handlePinDigitInput(4, false)
    }

    private fun onPinDigit5(it: View?) {
        handlePinDigitInput(5, false)
    }

    private fun onPinDigit6(it: View?) {
        handlePinDigitInput(6, false)
    }

    private fun onPinDigit7(it: View?) {
        handlePinDigitInput(7, false)
    }

    private fun onPinDigit8(it: View?) {
        handlePinDigitInput(8, false)
    }

    private fun onPinDigit9(it: View?) {
        handlePinDigitInput(9, false)
    }

    private fun onPinDigit0(it: View?) {
        handlePinDigitInput(0, false)
    }

    private fun onPinBackspace(it: View?) {
        handlePinDigitInput(0, true)
    }



    /**
     * Same dot logic as handlePinInput but on pinStr2 and with no set-new mode: four digits are
     * always compared with the stored PIN.
     */
    private fun handlePinDigitInput(digit: Int, isBackspace: Boolean) {
        vibrate(55)
        if (isBackspace) {
            pinStr2 = pinStr2.dropLast(1)
        } else {
            if (pinStr2.length<4) pinStr2 += digit
        }
        if (pinStr2.isNotEmpty()) {
            b.pinDot1.setImageResource(R.drawable.rdcircle)
        } else b.pinDot1.setImageResource(R.drawable.emptycircle)
        if (pinStr2.length>1) {
            b.pinDot2.setImageResource(R.drawable.rdcircle)
        } else b.pinDot2.setImageResource(R.drawable.emptycircle)
        if (pinStr2.length>2) {
            b.pinDot3.setImageResource(R.drawable.rdcircle)
        } else b.pinDot3.setImageResource(R.drawable.emptycircle)
        if (pinStr2.length>3){
            val pin = act.getPrefString("PIN")
            // A match removes the overlay and reveals contentLayout, ending the lock.
            if (pinStr2==pin) {
                ///CHECAR PIN E LIBERAR OU NEGAR ACESSO
                b.pinOverlayLayout.visibility = View.GONE;         b.contentLayout.visibility = View.VISIBLE
            } else {
                // A miss clears the buffer, shakes the dots and buzzes for 500 ms, so the next try
                // starts from an empty entry.
                pinStr2 = ""
                b.pinDotsLayout.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.shake))
                b.pinDot1.setImageResource(R.drawable.emptycircle)
                b.pinDot2.setImageResource(R.drawable.emptycircle)
                b.pinDot3.setImageResource(R.drawable.emptycircle)
                b.pinDot4.setImageResource(R.drawable.emptycircle)
                vibrate(500)
            }
        }
    }
}
