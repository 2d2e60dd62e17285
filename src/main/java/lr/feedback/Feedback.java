package lr.feedback;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Feedback {

  private Feedback() {}

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public interface FeedbackResponseOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    String getGuideID();

    ByteString getGuideIDBytes();

    String getStepID();

    ByteString getStepIDBytes();

    String getSubmissionID();

    ByteString getSubmissionIDBytes();

    String getUserFeedback();

    ByteString getUserFeedbackBytes();
  }

  public interface RatingResponseOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    String getGuideID();

    ByteString getGuideIDBytes();

    int getRating();

    String getStepID();

    ByteString getStepIDBytes();

    String getSubmissionID();

    ByteString getSubmissionIDBytes();
  }

  public static final class FeedbackResponse extends com.google.protobuf.GeneratedMessageLite<FeedbackResponse, FeedbackResponse.Builder> implements FeedbackResponseOrBuilder {
    private FeedbackResponse() {
      guideID_ = "";
      stepID_ = "";
      userFeedback_ = "";
      submissionID_ = "";
    }

    public static final int GUIDEID_FIELD_NUMBER = 1;
    private String guideID_;

    public String getGuideID() {
      return guideID_;
    }

    public ByteString getGuideIDBytes() {
      return ByteString.copyFromUtf8(guideID_);
    }

    private void setGuideID2(
        String value) {
      value.getClass();
      guideID_ = value;
    }

    private void clearGuideID2() {
      guideID_ = getDefaultInstance().getGuideID();
    }

    private void setGuideIDBytes2(
        ByteString value) {
      checkByteStringIsUtf8(value);
      guideID_ = value.toStringUtf8();
    }

    public static final int STEPID_FIELD_NUMBER = 2;
    private String stepID_;

    public String getStepID() {
      return stepID_;
    }

    public ByteString getStepIDBytes() {
      return ByteString.copyFromUtf8(stepID_);
    }

    private void setStepID2(
        String value) {
      value.getClass();
      stepID_ = value;
    }

    private void clearStepID2() {
      stepID_ = getDefaultInstance().getStepID();
    }

    private void setStepIDBytes2(
        ByteString value) {
      checkByteStringIsUtf8(value);
      stepID_ = value.toStringUtf8();
    }

    public static final int USERFEEDBACK_FIELD_NUMBER = 3;
    private String userFeedback_;

    public String getUserFeedback() {
      return userFeedback_;
    }

    public ByteString getUserFeedbackBytes() {
      return ByteString.copyFromUtf8(userFeedback_);
    }

    private void setUserFeedback2(
        String value) {
      value.getClass();
      userFeedback_ = value;
    }

    private void clearUserFeedback2() {
      userFeedback_ = getDefaultInstance().getUserFeedback();
    }

    private void setUserFeedbackBytes2(
        ByteString value) {
      checkByteStringIsUtf8(value);
      userFeedback_ = value.toStringUtf8();
    }

    public static final int SUBMISSIONID_FIELD_NUMBER = 4;
    private String submissionID_;

    public String getSubmissionID() {
      return submissionID_;
    }

    public ByteString getSubmissionIDBytes() {
      return ByteString.copyFromUtf8(submissionID_);
    }

    private void setSubmissionID2(
        String value) {
      value.getClass();
      submissionID_ = value;
    }

    private void clearSubmissionID2() {
      submissionID_ = getDefaultInstance().getSubmissionID();
    }

    private void setSubmissionIDBytes2(
        ByteString value) {
      checkByteStringIsUtf8(value);
      submissionID_ = value.toStringUtf8();
    }

    public static FeedbackResponse parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FeedbackResponse parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeedbackResponse parseFrom(ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FeedbackResponse parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeedbackResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FeedbackResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeedbackResponse parseFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FeedbackResponse parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FeedbackResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FeedbackResponse parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FeedbackResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FeedbackResponse parseFrom(
        CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FeedbackResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          FeedbackResponse, Builder> implements
        FeedbackResponseOrBuilder {
      // Construct using Feedback.FeedbackResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public String getGuideID() {
        return instance.getGuideID();
      }

      public ByteString getGuideIDBytes() {
        return instance.getGuideIDBytes();
      }

      public Builder setGuideID(
          String value) {
        copyOnWrite();
        instance.setGuideID2(value);
        return this;
      }

      public Builder clearGuideID() {
        copyOnWrite();
        instance.clearGuideID2();
        return this;
      }

      public Builder setGuideIDBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGuideIDBytes2(value);
        return this;
      }

      public String getStepID() {
        return instance.getStepID();
      }

      public ByteString getStepIDBytes() {
        return instance.getStepIDBytes();
      }

      public Builder setStepID(
          String value) {
        copyOnWrite();
        instance.setStepID2(value);
        return this;
      }

      public Builder clearStepID() {
        copyOnWrite();
        instance.clearStepID2();
        return this;
      }

      public Builder setStepIDBytes(
          ByteString value) {
        copyOnWrite();
        instance.setStepIDBytes2(value);
        return this;
      }

      public String getUserFeedback() {
        return instance.getUserFeedback();
      }

      public ByteString getUserFeedbackBytes() {
        return instance.getUserFeedbackBytes();
      }

      public Builder setUserFeedback(
          String value) {
        copyOnWrite();
        instance.setUserFeedback2(value);
        return this;
      }

      public Builder clearUserFeedback() {
        copyOnWrite();
        instance.clearUserFeedback2();
        return this;
      }

      public Builder setUserFeedbackBytes(
          ByteString value) {
        copyOnWrite();
        instance.setUserFeedbackBytes2(value);
        return this;
      }

      public String getSubmissionID() {
        return instance.getSubmissionID();
      }

      public ByteString getSubmissionIDBytes() {
        return instance.getSubmissionIDBytes();
      }

      public Builder setSubmissionID(
          String value) {
        copyOnWrite();
        instance.setSubmissionID2(value);
        return this;
      }

      public Builder clearSubmissionID() {
        copyOnWrite();
        instance.clearSubmissionID2();
        return this;
      }

      public Builder setSubmissionIDBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSubmissionIDBytes2(value);
        return this;
      }
    }
    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FeedbackResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "guideID_",
              "stepID_",
              "userFeedback_",
              "submissionID_",
            };
            String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002"
                + "\u0208\u0003\u0208\u0004\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<FeedbackResponse> parser = PARSER;
          if (parser == null) {
            synchronized (FeedbackResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<FeedbackResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    private static final FeedbackResponse DEFAULT_INSTANCE;
    static {
      FeedbackResponse defaultInstance = new FeedbackResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        FeedbackResponse.class, defaultInstance);
    }

    public static FeedbackResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FeedbackResponse> PARSER;

    public static com.google.protobuf.Parser<FeedbackResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public static final class RatingResponse extends com.google.protobuf.GeneratedMessageLite<RatingResponse, RatingResponse.Builder> implements RatingResponseOrBuilder {
    private RatingResponse() {
      guideID_ = "";
      stepID_ = "";
      submissionID_ = "";
    }

    public static final int GUIDEID_FIELD_NUMBER = 1;
    private String guideID_;

    public String getGuideID() {
      return guideID_;
    }

    public ByteString getGuideIDBytes() {
      return ByteString.copyFromUtf8(guideID_);
    }

    private void setGuideID3(
        String value) {
      value.getClass();
      guideID_ = value;
    }

    private void clearGuideID3() {
      guideID_ = getDefaultInstance().getGuideID();
    }

    private void setGuideIDBytes3(
        ByteString value) {
      checkByteStringIsUtf8(value);
      guideID_ = value.toStringUtf8();
    }

    public static final int STEPID_FIELD_NUMBER = 2;
    private String stepID_;

    public String getStepID() {
      return stepID_;
    }

    public ByteString getStepIDBytes() {
      return ByteString.copyFromUtf8(stepID_);
    }

    private void setStepID3(
        String value) {
      value.getClass();
      stepID_ = value;
    }

    private void clearStepID3() {
      stepID_ = getDefaultInstance().getStepID();
    }

    private void setStepIDBytes3(
        ByteString value) {
      checkByteStringIsUtf8(value);
      stepID_ = value.toStringUtf8();
    }

    public static final int RATING_FIELD_NUMBER = 3;
    private int rating_;

    public int getRating() {
      return rating_;
    }

    private void setRating2(int value) {

      rating_ = value;
    }

    private void clearRating2() {

      rating_ = 0;
    }

    public static final int SUBMISSIONID_FIELD_NUMBER = 4;
    private String submissionID_;
    public String getSubmissionID() {
      return submissionID_;
    }
    public ByteString getSubmissionIDBytes() {
      return ByteString.copyFromUtf8(submissionID_);
    }
    private void setSubmissionID3(
        String value) {
      value.getClass();
      submissionID_ = value;
    }
    private void clearSubmissionID3() {
      submissionID_ = getDefaultInstance().getSubmissionID();
    }
    private void setSubmissionIDBytes3(
        ByteString value) {
      checkByteStringIsUtf8(value);
      submissionID_ = value.toStringUtf8();
    }

    public static RatingResponse parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RatingResponse parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RatingResponse parseFrom(ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RatingResponse parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RatingResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RatingResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RatingResponse parseFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RatingResponse parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RatingResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RatingResponse parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RatingResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RatingResponse parseFrom(
        CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RatingResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RatingResponse, Builder> implements
        RatingResponseOrBuilder {
      // Construct using Feedback.RatingResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public String getGuideID() {
        return instance.getGuideID();
      }

      public ByteString getGuideIDBytes() {
        return instance.getGuideIDBytes();
      }

      public Builder setGuideID(
          String value) {
        copyOnWrite();
        instance.setGuideID3(value);
        return this;
      }

      public Builder clearGuideID() {
        copyOnWrite();
        instance.clearGuideID3();
        return this;
      }

      public Builder setGuideIDBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGuideIDBytes3(value);
        return this;
      }

      public String getStepID() {
        return instance.getStepID();
      }

      public ByteString getStepIDBytes() {
        return instance.getStepIDBytes();
      }

      public Builder setStepID(
          String value) {
        copyOnWrite();
        instance.setStepID3(value);
        return this;
      }

      public Builder clearStepID() {
        copyOnWrite();
        instance.clearStepID3();
        return this;
      }

      public Builder setStepIDBytes(
          ByteString value) {
        copyOnWrite();
        instance.setStepIDBytes3(value);
        return this;
      }

      public int getRating() {
        return instance.getRating();
      }
      public Builder setRating(int value) {
        copyOnWrite();
        instance.setRating2(value);
        return this;
      }
      public Builder clearRating() {
        copyOnWrite();
        instance.clearRating2();
        return this;
      }

      public String getSubmissionID() {
        return instance.getSubmissionID();
      }

      @Override
      public ByteString getSubmissionIDBytes() {
        return instance.getSubmissionIDBytes();
      }

      public Builder setSubmissionID(
          String value) {
        copyOnWrite();
        instance.setSubmissionID3(value);
        return this;
      }

      public Builder clearSubmissionID() {
        copyOnWrite();
        instance.clearSubmissionID3();
        return this;
      }

      public Builder setSubmissionIDBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSubmissionIDBytes3(value);
        return this;
      }
    }
    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RatingResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "guideID_",
              "stepID_",
              "rating_",
              "submissionID_",
            };
            String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002"
                + "\u0208\u0003\u000b\u0004\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<RatingResponse> parser = PARSER;
          if (parser == null) {
            synchronized (RatingResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<RatingResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    private static final RatingResponse DEFAULT_INSTANCE;
    static {
      RatingResponse defaultInstance = new RatingResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RatingResponse.class, defaultInstance);
    }

    public static RatingResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RatingResponse> PARSER;

    public static com.google.protobuf.Parser<RatingResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
