package model

/**
 * One entry of the apps list: bitlyLink opens the app's page, appId is its package, image names
 * a bundled icon and imgLink the icon's URL.
 */
class DiceRollItem(
    var title: String?,
    var image: String?,
    var bitlyLink: String?,
    var appId: String?,
    var imgLink: String?
)
