package au.com.melmeren.ruleEngine.model.action

import com.squareup.moshi.JsonClass

/**
 * Defines an action to trigger an application notification event with the rule engine receivers
 *
 * @property customData A map of values that to be used when packaging up the custom data when
 * an application event is triggered.
 */
@JsonClass(generateAdapter = true)
public data class ApplicationNotificationAction (
        val customData : Map<String,String> = mapOf(),
        override val actionType: String = ActionBase.ActionType.APPLICATION_NOTIFICATION.jsonName
): ActionBase(actionType)
