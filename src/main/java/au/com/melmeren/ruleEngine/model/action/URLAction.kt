package au.com.melmeren.ruleEngine.model.action

import com.squareup.moshi.JsonClass

/**
 * Action that carries a URL.
 */
@JsonClass(generateAdapter = true)
public data class URLAction (
    val url: String,
    override val actionType: String = ActionBase.ActionType.URL_ACTION.jsonName
): ActionBase(actionType)
