/*
 * Header card carrying a title and subtitle, typed TYPE_TITLE.
 */
package xyz.zenrino.match.bean

class SignUpTitleBean(
    var title: String,
    var subTitle: String
) : BaseSignUpBean() {
    override var type: Int = TYPE_TITLE
}
