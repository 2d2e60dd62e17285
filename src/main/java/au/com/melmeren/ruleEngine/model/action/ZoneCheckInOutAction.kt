/*
 * Holds a zone check-in or check-out action as an ActionBase whose actionType defaults to
 * "zoneCheckInOut", with value equality over all seven properties. equals, hashCode and toString
 * each go through the same fields, so a new property must be added to all three to keep equal
 * objects hashing alike.
 */
package au.com.melmeren.ruleEngine.model.action

import com.squareup.moshi.JsonClass

/**
 * Simple model for deserialising the Json Response
 * with the help of [Moshi]
 */
@JsonClass(generateAdapter = true)
class ZoneCheckInOutAction ( val isCheckOut: Boolean,
                             val isNotifyApplication: Boolean,
                             val suppressionSeconds: Double = 0.0,
                             val zoneId: String,
                             val zoneName: String,
                             val zoneDescription: String,
                             actionType : String = ActionBase.ActionType.ZONE_CHECK_IN_OUT_ACTION.jsonName) :
    ActionBase(actionType) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZoneCheckInOutAction) return false

        if (isCheckOut != other.isCheckOut) return false
        if (isNotifyApplication != other.isNotifyApplication) return false
        // Double.compare rather than == makes NaN equal to NaN and keeps 0.0 apart from -0.0,
        // which matches how the Double hash treats those values.
        if (java.lang.Double.compare(suppressionSeconds, other.suppressionSeconds) != 0) return false
        if (zoneId != other.zoneId) return false
        if (zoneName != other.zoneName) return false
        if (zoneDescription != other.zoneDescription) return false
        if (actionType != other.actionType) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in as 31 * result + hash; for example, isCheckOut true and
        // isNotifyApplication false give 1, then 31 * 1 + 0 = 31, before the double is added.
        var result = if (isCheckOut) 1 else 0
        result = 31 * result + if (isNotifyApplication) 1 else 0
        result = 31 * result + suppressionSeconds.hashCode()
        result = 31 * result + zoneId.hashCode()
        result = 31 * result + zoneName.hashCode()
        result = 31 * result + zoneDescription.hashCode()
        result = 31 * result + actionType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZoneCheckInOutAction(checkOut=$isCheckOut, notifyApplication=$isNotifyApplication, suppressionSeconds=$suppressionSeconds, zoneId=$zoneId, zoneName=$zoneName, zoneDescription=$zoneDescription, actionType=$actionType)"
    }
}
