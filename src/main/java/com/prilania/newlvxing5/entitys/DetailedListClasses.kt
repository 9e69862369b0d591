/*
 * Holds one category: its numeric type, display label and drawable resource id, settable through
 * the constructor.
 */
package com.prilania.newlvxing5.entitys

class DetailedListClasses {

    var classes = ""
    var type: Int = 0
    var resId: Int = 0

    constructor()

    constructor(type: Int, classes: String, resId: Int) {
        this.type = type
        this.classes = classes
        this.resId = resId
    }
}
