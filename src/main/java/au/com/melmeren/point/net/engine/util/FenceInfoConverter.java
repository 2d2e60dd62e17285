/*
 * Copies a Fence's id, name, application id, geometry and description into a new FenceInfo, and
 * returns null for a null fence.
 */
package au.com.melmeren.point.net.engine.util;

import au.com.melmeren.application.model.geo.Fence;
import au.com.melmeren.point.net.engine.FenceInfo;

/**
 * Utility class for converting between objects from different namespaces.
 */
public class FenceInfoConverter {

    public static FenceInfo toFenceInfo(Fence fence) {
        if (fence == null) {
            return null;
        }

        // Arguments are passed by position, so their order must match the FenceInfo constructor's
        // parameter order.
        FenceInfo fenceInfo = new FenceInfo(
                fence.getId(),
                fence.getName(),
                fence.getApplicationId(),
                fence.getGeometry(),
                fence.getDescription());
        return fenceInfo;
    }
}
