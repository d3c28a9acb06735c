/*
 * Holds a mutable build level and default account and password strings.
 */
package com.welretra.login.action

object Config {
    var BUILD_LEVEL = 0

    val DEFAULT_ACCOUNT : String = "00000000000"
    val DEFAULT_PWD : String = "YOUR_PASSWORD"

}
