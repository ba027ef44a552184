package model

/**
 * One stored roll: the faces in landing order and the time in epoch milliseconds.
 */
class RollHistoryItem(var dice: ArrayList<Int>?, var date: Long?)
