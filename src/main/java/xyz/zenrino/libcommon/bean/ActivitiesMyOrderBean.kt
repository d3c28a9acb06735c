/*
 * An order row reported as TYPE_MY_ORDER (5), with every amount and the time kept as strings.
 */
package xyz.zenrino.libcommon.bean

class ActivitiesMyOrderBean(id: String, cover: String, title: String, var custom: String,var money:String,
                            var cashBack:String, var time:String, var promoter:String,var orderValue:String) :
    BaseActivitiesBean(id, cover, title) {

    override fun getType() = TYPE_MY_ORDER
}
