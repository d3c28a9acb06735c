/*
 * Holds one jury member's name and id plus mutable live state for volume, microphone, camera and
 * jury role.
 */
package xyz.zenrino.livemeeting.bean

data class JuryInfoBean (var name: String, var id: String) {
    var volume = 0
    var micOpen = false
    var cameraOpen = false
    var isJury = true

    override fun toString(): String {
        return "name=${name} id=${id} volume=${volume} micOpen=${micOpen} cameraOpen=${cameraOpen} isJury=${isJury}"
    }

    /**
     * Equality uses name and id only, so changing volume, mic, camera or jury flag never changes
     * equality or set and map lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JuryInfoBean) return false

        if (name != other.name) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    /**
     * Returns the same instance so the flag can be set in a call chain.
     */
    fun setIsJury(j: Boolean):JuryInfoBean {
        this.isJury = j
        return this
    }
}
