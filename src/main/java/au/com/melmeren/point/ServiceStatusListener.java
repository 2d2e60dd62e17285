package au.com.melmeren.point;

import au.com.melmeren.point.net.engine.BDError;
import au.com.melmeren.point.net.engine.ZoneInfo;

import java.util.List;

import kotlin.ReplaceWith;

/**
 * SDK callback interface which client applications can inherit in order to receive
 * SDK status updates, runtime errors and list of ZoneInfo.
 */
@kotlin.Deprecated(message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.", replaceWith = @ReplaceWith(expression = "InitializationResultListener", imports = "au.com.melmeren.point.net.engine"))
public interface ServiceStatusListener {

    /**
     * Triggered when the Engine stops service
     */
    @kotlin.Deprecated(
            message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.",
            replaceWith = @ReplaceWith(expression = "InitializationResultListener", imports = "au.com.melmeren.point.net.engine"))
    void onBlueDotPointServiceStop();

    /**
     * Called at successful BDPoint service start.
     */
    @kotlin.Deprecated(
            message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.",
            replaceWith = @ReplaceWith(expression = "InitializationResultListener", imports = "au.com.melmeren.point.net.engine"))
    void onBlueDotPointServiceStartedSuccess();

    /**
     * Callback containing a service error
     * @param error the error as returned from the SDK
     */
    @kotlin.Deprecated(
            message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.",
            replaceWith = @ReplaceWith(expression = "InitializationResultListener", imports = "au.com.melmeren.point.net.engine"))
    void onBlueDotPointServiceError(BDError error);

    /**
     * Invoked with the list of {@link ZoneInfo} objects on a rule update.
     * @param regions list of {@link ZoneInfo}
     */
    @kotlin.Deprecated(
            message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.",
            replaceWith = @ReplaceWith(expression = "InitializationResultListener", imports = "au.com.melmeren.point.net.engine"))
    void onRuleUpdate(List<ZoneInfo> regions);
}
