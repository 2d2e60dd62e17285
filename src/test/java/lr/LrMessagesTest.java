/*
 * Each test builds a message that uses nested, repeated, map or enum fields. It writes the message
 * with toByteArray, reads it back with parseFrom and compares the copy with equals, which for
 * protobuf messages compares every field. Some tests also read one deep value from the copy. Each
 * test ends by handing TRUNCATED to a parser of the same outer class. json() supplies one
 * Utils.Value tree that serves as log argument, request and response body, and redux action and
 * delta.
 */
package lr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.InvalidProtocolBufferException;
import lr.android.Android;
import lr.android.canvas.Canvas;
import lr.core.Core;
import lr.feedback.Feedback;
import lr.network.Network;
import lr.redux.Redux;
import lr.utils.Utils;
import org.junit.Test;

/** Each message family built, written to bytes and read back; bad bytes refused. */
public class LrMessagesTest {

    /** A truncated length-delimited field 1: announces 5 bytes, holds 1. */
    private static final byte[] TRUNCATED = {0x0A, 0x05, 0x01};

    /**
     * Builds the tree {"type": "ADD", "items": [1.5, true]}, so a single value covers a map, a
     * list, a string, a number and a boolean.
     */
    private static Utils.Value json() {
        Utils.Value.Object.Builder object = Utils.Value.Object.newBuilder()
                .putFields("type", Utils.Value.newBuilder().setStringValue("ADD").build())
                .putFields("items", Utils.Value.newBuilder().setArrayValue(Utils.Value.Array.newBuilder()
                        .addValues(Utils.Value.newBuilder().setNumberValue(1.5))
                        .addValues(Utils.Value.newBuilder().setBoolValue(true))).build());
        return Utils.Value.newBuilder().setObjectValue(object).build();
    }

    @Test
    public void androidEventsRoundTrip() throws Exception {
        Android.TouchEvent touch = Android.TouchEvent.newBuilder()
                .setType(Android.TouchEvent.MotionType.UP).setX(3f).setY(4f).setIsRageClick(true)
                .addMoves(Android.TouchEvent.Move.newBuilder().setPointerId(1).setX(1f).setY(2f))
                .addNodePath(Android.Selector.newBuilder().setNodeName("Button").addClassList("primary"))
                .build();
        // The touch event holds an enum, floats, a repeated nested Move and a Selector with its
        // own repeated strings, so losing any nested level breaks equality.
        assertEquals(touch, Android.TouchEvent.parseFrom(touch.toByteArray()));

        Android.FlatViewCapture capture = Android.FlatViewCapture.newBuilder()
                .setWidth(320).setHeight(480)
                .addOperations(Canvas.FlatOperation.newBuilder().setMethod("drawRect").addArguments(0).addArguments(10))
                .addOperations(Canvas.FlatOperation.newBuilder().setMethod("restore"))
                .build();
        Android.FlatViewCapture read = Android.FlatViewCapture.parseFrom(capture.toByteArray());
        assertEquals(capture, read);
        // Repeated fields keep their order through encoding, so index 0 is still the first
        // operation added.
        assertEquals("drawRect", read.getOperations(0).getMethod());

        Android.ActivityLifecycleEvent lifecycle = Android.ActivityLifecycleEvent.newBuilder()
                .setType(Android.ActivityLifecycleEvent.LifecycleType.ACTIVITY_RESUMED).setClassName("Main").build();
        assertEquals(lifecycle, Android.ActivityLifecycleEvent.parseFrom(lifecycle.toByteArray()));
        // Whatever field 1 means in a message, the parser must read the five announced bytes,
        // either as the field or as an unknown field. For that reason every family fails on the
        // same bytes.
        assertThrows(InvalidProtocolBufferException.class, () -> Android.TouchEvent.parseFrom(TRUNCATED));
    }

    @Test
    public void coreLogEventRoundTrip() throws Exception {
        Core.LogEvent log = Core.LogEvent.newBuilder()
                .setLogLevel(Core.LogEvent.LogLevel.WARN).setTag("sync")
                .addArgs(json()).addArgs(Utils.Value.newBuilder().setStringValue("retry"))
                .build();
        Core.LogEvent read = Core.LogEvent.parseFrom(log.toByteArray());
        assertEquals(log, read);
        // A delta of 0 works because 1.5 is exact in a double. getFieldsOrThrow throws if the
        // "items" key was lost, which also fails the test.
        assertEquals(1.5, read.getArgs(0).getObjectValue().getFieldsOrThrow("items")
                .getArrayValue().getValues(0).getNumberValue(), 0);
        assertThrows(InvalidProtocolBufferException.class, () -> Core.LogEvent.parseFrom(TRUNCATED));
    }

    @Test
    public void feedbackResponsesRoundTrip() throws Exception {
        Feedback.RatingResponse rating = Feedback.RatingResponse.newBuilder()
                .setGuideID("g1").setStepID("s2").setRating(4).setSubmissionID("sub").build();
        assertEquals(rating, Feedback.RatingResponse.parseFrom(rating.toByteArray()));
        assertThrows(InvalidProtocolBufferException.class, () -> Feedback.FeedbackResponse.parseFrom(TRUNCATED));
    }

    @Test
    public void networkEventsRoundTrip() throws Exception {
        // Covers an enum, a string-to-string map and a nested Value body in one message.
        Network.RequestEvent request = Network.RequestEvent.newBuilder()
                .setReqId("r1").setUrl("https://example.test/a").setMethod(Network.MethodType.POST)
                .putHeaders("Accept", "application/json").setBody(json())
                .build();
        assertEquals(request, Network.RequestEvent.parseFrom(request.toByteArray()));
        Network.ResponseEvent response = Network.ResponseEvent.newBuilder()
                .setReqId("r1").setStatus(503).setDuration(12.5).setBody(json()).build();
        // The duration 12.5 is exact in a double, so equals does not fail on rounding.
        assertEquals(response, Network.ResponseEvent.parseFrom(response.toByteArray()));
        assertThrows(InvalidProtocolBufferException.class, () -> Network.RequestEvent.parseFrom(TRUNCATED));
    }

    @Test
    public void reduxActionRoundTrip() throws Exception {
        Redux.ReduxAction action = Redux.ReduxAction.newBuilder()
                .setAction(json()).setStateDelta(json()).setStoreId(2).setCount(7).build();
        Redux.ReduxAction read = Redux.ReduxAction.parseFrom(action.toByteArray());
        assertEquals(action, read);
        // Reads "type" back out of the parsed action's map, to show that map contents survive
        // nested inside another message.
        assertEquals("ADD", read.getAction().getObjectValue().getFieldsOrThrow("type").getStringValue());
        assertThrows(InvalidProtocolBufferException.class, () -> Redux.InitialState.parseFrom(TRUNCATED));
    }
}
