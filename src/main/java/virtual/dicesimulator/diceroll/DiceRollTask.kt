package virtual.dicesimulator.diceroll

import kotlin.jvm.internal.Ref

/**
 * state.element holds the last face shown. Any start value outside 1..6 lets the first roll
 * through.
 */
class DiceRollTask(
    private val state: Ref.IntRef,
    private val activity: MainActivity
) : Runnable {
    override fun run() {
        // Roll until the face differs from the last one, then show it and run again in a second.
        while (true) {
            // Each try repeats the last face one time in six, so the loop ends quickly.
            val randomDice = (1..6).random()
            if (randomDice != state.element) {
                state.element = randomDice
                activity.getBinding().startDie.setImageResource(activity.getDrawableId("dice" + state.element))
                val handler = activity.getMainHandler()
                // Reposts itself, so rolling continues until removed from the handler.
                handler.postDelayed(this, 1000L)
                return
            }
        }
    }
}
