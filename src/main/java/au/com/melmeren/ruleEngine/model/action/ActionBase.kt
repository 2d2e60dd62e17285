package au.com.melmeren.ruleEngine.model.action

import java.io.Serializable

/**
 *
 * This class represents the action of the rule.
 *
 * @property actionType the action type as [String]
 * @enum ActionType represents which action to perform
 *
 * */
open class ActionBase(open val actionType: String) : Serializable {

    /**
     * jsonName is the value written to and read from the "actionType" field, so renaming a
     * constant is fine but changing a string breaks stored data.
     */
    enum class ActionType(val jsonName: String) {
        APPLICATION_NOTIFICATION("applicationNotification"),
        MESSAGE_ACTION("message"),
        URL_ACTION("url"),
        ZONE_CHECK_IN_OUT_ACTION("zoneCheckInOut")
    }
}
