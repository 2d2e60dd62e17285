package lr.redux;

public final class Redux {
  private Redux() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public interface ReduxActionOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ReduxAction)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.Value action = 1;</code>
     */
    boolean hasAction();
    /**
     * <code>.Value action = 1;</code>
     */
    lr.utils.Utils.Value getAction();

    /**
     * <code>float duration = 2;</code>
     */
    float getDuration();

    /**
     * <code>uint32 storeId = 3;</code>
     */
    int getStoreId();

    /**
     * <code>.Value stateDelta = 4;</code>
     */
    boolean hasStateDelta();
    /**
     * <code>.Value stateDelta = 4;</code>
     */
    lr.utils.Utils.Value getStateDelta();

    /**
     * <code>.Value state = 5;</code>
     */
    boolean hasState();
    /**
     * <code>.Value state = 5;</code>
     */
    lr.utils.Utils.Value getState();

    /**
     * <code>uint32 count = 6;</code>
     */
    int getCount();
  }
  /**
   * Protobuf type {@code ReduxAction}
   */
  public  static final class ReduxAction extends
      com.google.protobuf.GeneratedMessageLite<
          ReduxAction, ReduxAction.Builder> implements
      // @@protoc_insertion_point(message_implements:ReduxAction)
      ReduxActionOrBuilder {
    private ReduxAction() {
    }
    public static final int ACTION_FIELD_NUMBER = 1;
    private lr.utils.Utils.Value action_;
    /**
     * <code>.Value action = 1;</code>
     */
    public boolean hasAction() {
      return action_ != null;
    }
    /**
     * <code>.Value action = 1;</code>
     */
    public lr.utils.Utils.Value getAction() {
      return action_ == null ? lr.utils.Utils.Value.getDefaultInstance() : action_;
    }
    /**
     * <code>.Value action = 1;</code>
     */
    private void setAction(lr.utils.Utils.Value value) {
      value.getClass();
    action_ = value;
      
    }
    /**
     * <code>.Value action = 1;</code>
     */
    private void mergeAction(lr.utils.Utils.Value value) {
      value.getClass();
  if (action_ != null &&
        action_ != lr.utils.Utils.Value.getDefaultInstance()) {
      action_ =
        lr.utils.Utils.Value.newBuilder(action_).mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    
    }
    /**
     * <code>.Value action = 1;</code>
     */
    private void clearAction() {  action_ = null;
      
    }

    public static final int DURATION_FIELD_NUMBER = 2;
    private float duration_;
    /**
     * <code>float duration = 2;</code>
     */
    public float getDuration() {
      return duration_;
    }
    /**
     * <code>float duration = 2;</code>
     */
    private void setDuration(float value) {
      
      duration_ = value;
    }
    /**
     * <code>float duration = 2;</code>
     */
    private void clearDuration() {
      
      duration_ = 0F;
    }

    public static final int STOREID_FIELD_NUMBER = 3;
    private int storeId_;
    /**
     * <code>uint32 storeId = 3;</code>
     */
    public int getStoreId() {
      return storeId_;
    }
    /**
     * <code>uint32 storeId = 3;</code>
     */
    private void setStoreId(int value) {
      
      storeId_ = value;
    }
    /**
     * <code>uint32 storeId = 3;</code>
     */
    private void clearStoreId() {
      
      storeId_ = 0;
    }

    public static final int STATEDELTA_FIELD_NUMBER = 4;
    private lr.utils.Utils.Value stateDelta_;
    /**
     * <code>.Value stateDelta = 4;</code>
     */
    public boolean hasStateDelta() {
      return stateDelta_ != null;
    }
    /**
     * <code>.Value stateDelta = 4;</code>
     */
    public lr.utils.Utils.Value getStateDelta() {
      return stateDelta_ == null ? lr.utils.Utils.Value.getDefaultInstance() : stateDelta_;
    }
    /**
     * <code>.Value stateDelta = 4;</code>
     */
    private void setStateDelta(lr.utils.Utils.Value value) {
      value.getClass();
    stateDelta_ = value;
      
    }
    /**
     * <code>.Value stateDelta = 4;</code>
     */
    private void mergeStateDelta(lr.utils.Utils.Value value) {
      value.getClass();
  if (stateDelta_ != null &&
        stateDelta_ != lr.utils.Utils.Value.getDefaultInstance()) {
      stateDelta_ =
        lr.utils.Utils.Value.newBuilder(stateDelta_).mergeFrom(value).buildPartial();
    } else {
      stateDelta_ = value;
    }
    
    }
    /**
     * <code>.Value stateDelta = 4;</code>
     */
    private void clearStateDelta() {  stateDelta_ = null;
      
    }

    public static final int STATE_FIELD_NUMBER = 5;
    private lr.utils.Utils.Value state_;
    /**
     * <code>.Value state = 5;</code>
     */
    public boolean hasState() {
      return state_ != null;
    }
    /**
     * <code>.Value state = 5;</code>
     */
    public lr.utils.Utils.Value getState() {
      return state_ == null ? lr.utils.Utils.Value.getDefaultInstance() : state_;
    }
    /**
     * <code>.Value state = 5;</code>
     */
    private void setState(lr.utils.Utils.Value value) {
      value.getClass();
    state_ = value;
      
    }
    /**
     * <code>.Value state = 5;</code>
     */
    private void mergeState(lr.utils.Utils.Value value) {
      value.getClass();
  if (state_ != null &&
        state_ != lr.utils.Utils.Value.getDefaultInstance()) {
      state_ =
        lr.utils.Utils.Value.newBuilder(state_).mergeFrom(value).buildPartial();
    } else {
      state_ = value;
    }
    
    }
    /**
     * <code>.Value state = 5;</code>
     */
    private void clearState() {  state_ = null;
      
    }

    public static final int COUNT_FIELD_NUMBER = 6;
    private int count_;
    /**
     * <code>uint32 count = 6;</code>
     */
    public int getCount() {
      return count_;
    }
    /**
     * <code>uint32 count = 6;</code>
     */
    private void setCount(int value) {
      
      count_ = value;
    }
    /**
     * <code>uint32 count = 6;</code>
     */
    private void clearCount() {
      
      count_ = 0;
    }

    public static lr.redux.Redux.ReduxAction parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static lr.redux.Redux.ReduxAction parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static lr.redux.Redux.ReduxAction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static lr.redux.Redux.ReduxAction parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static lr.redux.Redux.ReduxAction parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static lr.redux.Redux.ReduxAction parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static lr.redux.Redux.ReduxAction parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static lr.redux.Redux.ReduxAction parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static lr.redux.Redux.ReduxAction parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static lr.redux.Redux.ReduxAction parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static lr.redux.Redux.ReduxAction parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static lr.redux.Redux.ReduxAction parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(lr.redux.Redux.ReduxAction prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ReduxAction}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          lr.redux.Redux.ReduxAction, Builder> implements
        // @@protoc_insertion_point(builder_implements:ReduxAction)
        lr.redux.Redux.ReduxActionOrBuilder {
      // Construct using lr.redux.Redux.ReduxAction.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.Value action = 1;</code>
       */
      public boolean hasAction() {
        return instance.hasAction();
      }
      /**
       * <code>.Value action = 1;</code>
       */
      public lr.utils.Utils.Value getAction() {
        return instance.getAction();
      }
      /**
       * <code>.Value action = 1;</code>
       */
      public Builder setAction(lr.utils.Utils.Value value) {
        copyOnWrite();
        instance.setAction(value);
        return this;
        }
      /**
       * <code>.Value action = 1;</code>
       */
      public Builder setAction(
          lr.utils.Utils.Value.Builder builderForValue) {
        copyOnWrite();
        instance.setAction(builderForValue.build());
        return this;
      }
      /**
       * <code>.Value action = 1;</code>
       */
      public Builder mergeAction(lr.utils.Utils.Value value) {
        copyOnWrite();
        instance.mergeAction(value);
        return this;
      }
      /**
       * <code>.Value action = 1;</code>
       */
      public Builder clearAction() {  copyOnWrite();
        instance.clearAction();
        return this;
      }

      /**
       * <code>float duration = 2;</code>
       */
      public float getDuration() {
        return instance.getDuration();
      }
      /**
       * <code>float duration = 2;</code>
       */
      public Builder setDuration(float value) {
        copyOnWrite();
        instance.setDuration(value);
        return this;
        }
      /**
       * <code>float duration = 2;</code>
       */
      public Builder clearDuration() {  copyOnWrite();
        instance.clearDuration();
        return this;
      }

      /**
       * <code>uint32 storeId = 3;</code>
       */
      public int getStoreId() {
        return instance.getStoreId();
      }
      /**
       * <code>uint32 storeId = 3;</code>
       */
      public Builder setStoreId(int value) {
        copyOnWrite();
        instance.setStoreId(value);
        return this;
        }
      /**
       * <code>uint32 storeId = 3;</code>
       */
      public Builder clearStoreId() {  copyOnWrite();
        instance.clearStoreId();
        return this;
      }

      /**
       * <code>.Value stateDelta = 4;</code>
       */
      public boolean hasStateDelta() {
        return instance.hasStateDelta();
      }
      /**
       * <code>.Value stateDelta = 4;</code>
       */
      public lr.utils.Utils.Value getStateDelta() {
        return instance.getStateDelta();
      }
      /**
       * <code>.Value stateDelta = 4;</code>
       */
      public Builder setStateDelta(lr.utils.Utils.Value value) {
        copyOnWrite();
        instance.setStateDelta(value);
        return this;
        }
      /**
       * <code>.Value stateDelta = 4;</code>
       */
      public Builder setStateDelta(
          lr.utils.Utils.Value.Builder builderForValue) {
        copyOnWrite();
        instance.setStateDelta(builderForValue.build());
        return this;
      }
      /**
       * <code>.Value stateDelta = 4;</code>
       */
      public Builder mergeStateDelta(lr.utils.Utils.Value value) {
        copyOnWrite();
        instance.mergeStateDelta(value);
        return this;
      }
      /**
       * <code>.Value stateDelta = 4;</code>
       */
      public Builder clearStateDelta() {  copyOnWrite();
        instance.clearStateDelta();
        return this;
      }

      /**
       * <code>.Value state = 5;</code>
       */
      public boolean hasState() {
        return instance.hasState();
      }
      /**
       * <code>.Value state = 5;</code>
       */
      public lr.utils.Utils.Value getState() {
        return instance.getState();
      }
      /**
       * <code>.Value state = 5;</code>
       */
      public Builder setState(lr.utils.Utils.Value value) {
        copyOnWrite();
        instance.setState(value);
        return this;
        }
      /**
       * <code>.Value state = 5;</code>
       */
      public Builder setState(
          lr.utils.Utils.Value.Builder builderForValue) {
        copyOnWrite();
        instance.setState(builderForValue.build());
        return this;
      }
      /**
       * <code>.Value state = 5;</code>
       */
      public Builder mergeState(lr.utils.Utils.Value value) {
        copyOnWrite();
        instance.mergeState(value);
        return this;
      }
      /**
       * <code>.Value state = 5;</code>
       */
      public Builder clearState() {  copyOnWrite();
        instance.clearState();
        return this;
      }

      /**
       * <code>uint32 count = 6;</code>
       */
      public int getCount() {
        return instance.getCount();
      }
      /**
       * <code>uint32 count = 6;</code>
       */
      public Builder setCount(int value) {
        copyOnWrite();
        instance.setCount(value);
        return this;
        }
      /**
       * <code>uint32 count = 6;</code>
       */
      public Builder clearCount() {  copyOnWrite();
        instance.clearCount();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:ReduxAction)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ReduxAction();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "action_",
              "duration_",
              "storeId_",
              "stateDelta_",
              "state_",
              "count_",
            };
            String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002\u0001" +
                "\u0003\u000b\u0004\t\u0005\t\u0006\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<lr.redux.Redux.ReduxAction> parser = PARSER;
          if (parser == null) {
            synchronized (lr.redux.Redux.ReduxAction.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ReduxAction>(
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


    // @@protoc_insertion_point(class_scope:ReduxAction)
    private static final lr.redux.Redux.ReduxAction DEFAULT_INSTANCE;
    static {
      ReduxAction defaultInstance = new ReduxAction();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ReduxAction.class, defaultInstance);
    }

    public static lr.redux.Redux.ReduxAction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ReduxAction> PARSER;

    public static com.google.protobuf.Parser<ReduxAction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface InitialStateOrBuilder extends
      // @@protoc_insertion_point(interface_extends:InitialState)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>uint32 storeId = 1;</code>
     */
    int getStoreId();

    /**
     * <code>.Value state = 2;</code>
     */
    boolean hasState();
    /**
     * <code>.Value state = 2;</code>
     */
    lr.utils.Utils.Value getState();
  }
  /**
   * Protobuf type {@code InitialState}
   */
  public  static final class InitialState extends
      com.google.protobuf.GeneratedMessageLite<
          InitialState, InitialState.Builder> implements
      // @@protoc_insertion_point(message_implements:InitialState)
      InitialStateOrBuilder {
    private InitialState() {
    }
    public static final int STOREID_FIELD_NUMBER = 1;
    private int storeId_;
    /**
     * <code>uint32 storeId = 1;</code>
     */
    public int getStoreId() {
      return storeId_;
    }
    /**
     * <code>uint32 storeId = 1;</code>
     */
    private void setStoreId(int value) {
      
      storeId_ = value;
    }
    /**
     * <code>uint32 storeId = 1;</code>
     */
    private void clearStoreId() {
      
      storeId_ = 0;
    }

    public static final int STATE_FIELD_NUMBER = 2;
    private lr.utils.Utils.Value state_;
    /**
     * <code>.Value state = 2;</code>
     */
    public boolean hasState() {
      return state_ != null;
    }
    /**
     * <code>.Value state = 2;</code>
     */
    public lr.utils.Utils.Value getState() {
      return state_ == null ? lr.utils.Utils.Value.getDefaultInstance() : state_;
    }
    /**
     * <code>.Value state = 2;</code>
     */
    private void setState(lr.utils.Utils.Value value) {
      value.getClass();
    state_ = value;
      
    }
    /**
     * <code>.Value state = 2;</code>
     */
    private void mergeState(lr.utils.Utils.Value value) {
      value.getClass();
  if (state_ != null &&
        state_ != lr.utils.Utils.Value.getDefaultInstance()) {
      state_ =
        lr.utils.Utils.Value.newBuilder(state_).mergeFrom(value).buildPartial();
    } else {
      state_ = value;
    }
    
    }
    /**
     * <code>.Value state = 2;</code>
     */
    private void clearState() {  state_ = null;
      
    }

    public static lr.redux.Redux.InitialState parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static lr.redux.Redux.InitialState parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static lr.redux.Redux.InitialState parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static lr.redux.Redux.InitialState parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static lr.redux.Redux.InitialState parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static lr.redux.Redux.InitialState parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static lr.redux.Redux.InitialState parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static lr.redux.Redux.InitialState parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static lr.redux.Redux.InitialState parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static lr.redux.Redux.InitialState parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static lr.redux.Redux.InitialState parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static lr.redux.Redux.InitialState parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(lr.redux.Redux.InitialState prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code InitialState}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          lr.redux.Redux.InitialState, Builder> implements
        // @@protoc_insertion_point(builder_implements:InitialState)
        lr.redux.Redux.InitialStateOrBuilder {
      // Construct using lr.redux.Redux.InitialState.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>uint32 storeId = 1;</code>
       */
      public int getStoreId() {
        return instance.getStoreId();
      }
      /**
       * <code>uint32 storeId = 1;</code>
       */
      public Builder setStoreId(int value) {
        copyOnWrite();
        instance.setStoreId(value);
        return this;
        }
      /**
       * <code>uint32 storeId = 1;</code>
       */
      public Builder clearStoreId() {  copyOnWrite();
        instance.clearStoreId();
        return this;
      }

      /**
       * <code>.Value state = 2;</code>
       */
      public boolean hasState() {
        return instance.hasState();
      }
      /**
       * <code>.Value state = 2;</code>
       */
      public lr.utils.Utils.Value getState() {
        return instance.getState();
      }
      /**
       * <code>.Value state = 2;</code>
       */
      public Builder setState(lr.utils.Utils.Value value) {
        copyOnWrite();
        instance.setState(value);
        return this;
        }
      /**
       * <code>.Value state = 2;</code>
       */
      public Builder setState(
          lr.utils.Utils.Value.Builder builderForValue) {
        copyOnWrite();
        instance.setState(builderForValue.build());
        return this;
      }
      /**
       * <code>.Value state = 2;</code>
       */
      public Builder mergeState(lr.utils.Utils.Value value) {
        copyOnWrite();
        instance.mergeState(value);
        return this;
      }
      /**
       * <code>.Value state = 2;</code>
       */
      public Builder clearState() {  copyOnWrite();
        instance.clearState();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:InitialState)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new InitialState();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "storeId_",
              "state_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<lr.redux.Redux.InitialState> parser = PARSER;
          if (parser == null) {
            synchronized (lr.redux.Redux.InitialState.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<InitialState>(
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


    // @@protoc_insertion_point(class_scope:InitialState)
    private static final lr.redux.Redux.InitialState DEFAULT_INSTANCE;
    static {
      InitialState defaultInstance = new InitialState();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        InitialState.class, defaultInstance);
    }

    public static lr.redux.Redux.InitialState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<InitialState> PARSER;

    public static com.google.protobuf.Parser<InitialState> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  // @@protoc_insertion_point(outer_class_scope)
}
