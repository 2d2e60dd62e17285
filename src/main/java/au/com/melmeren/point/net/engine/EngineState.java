/*
 * Holds a mutable record of the engine's current fence, name, code, tag, filtered location,
 * beacon, proximity, zone and message, each replaced as a whole through its setter. Only fence,
 * proximity, zone and beacon can be read back through getters here. The class has no locking, so
 * callers that share one instance across threads must order their access themselves.
 */
package au.com.melmeren.point.net.engine;

import au.com.melmeren.application.model.Proximity;
import au.com.melmeren.application.model.geo.Fence;
import au.com.melmeren.application.model.indoor.Beacon;
import au.com.melmeren.point.net.engine.lufilter.FilteredLocation;

class EngineState {
    private Fence fence;
    private String name;
    private String code;
    private String tag;
    private FilteredLocation location;
    private Beacon beacon;
    private Proximity proximity;
    private ZoneInfo zone;
    private String message;

    public void setFence(Fence fence) {
        this.fence = fence;
    }

    public Fence getFence(){
        return fence;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setLocation(FilteredLocation location) {
        this.location = location;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Proximity getProximity() { return proximity;  }

    public ZoneInfo getZone() { return zone;  }

    public Beacon getBeacon() { return beacon;}

    public void setBeacon(Beacon beacon){ this.beacon = beacon; }

    public void setZone(ZoneInfo zone) { this.zone = zone; }

    public void setMessage(String message){ this.message = message;}

    public void setProximity(Proximity proximity){ this.proximity = proximity; }
}
