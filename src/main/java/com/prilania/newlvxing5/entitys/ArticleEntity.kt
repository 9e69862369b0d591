package com.prilania.newlvxing5.entitys

class ArticleEntity {
    var id = 0
    var category = 0
    var title = ""
    var coverUrl = ""
    var content: List<ContentBean> = emptyList()

    /** type "0": a paragraph of text in ct; "1": an image whose address is ct. */
    class ContentBean {
        var type = ""
        var ct = ""
    }
}
