package au.com.melmeren.ruleEngine.model.action

import com.squareup.moshi.JsonClass

/**
 * Defines an action to display a message to a user with the called application instance of th SDK
 *
 * @property message The message that needs to display to the user of the device
 */
@JsonClass(generateAdapter = true)
public data class MessageAction (
    val message: String,
    val title : String,
    override val actionType: String = ActionBase.ActionType.MESSAGE_ACTION.jsonName
): ActionBase(actionType)
