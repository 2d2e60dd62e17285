package lr.android;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

import lr.android.canvas.Canvas;

public final class Android {
  private Android() {
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public interface TouchEventOrBuilder extends
      MessageLiteOrBuilder {

    int getTypeValue();
    TouchEvent.MotionType getType();

    float getX();

    float getY();

    java.util.List<TouchEvent.Move> 
        getMovesList();
    TouchEvent.Move getMoves(int index);
    int getMovesCount();

    double getEventTime();

    java.util.List<Selector> 
        getNodePathList();
    Selector getNodePath(int index);
    int getNodePathCount();

    String getUrl();
    ByteString
        getUrlBytes();

    String getText();
    ByteString
        getTextBytes();

    boolean getIsRageClick();
  }
  public  static final class TouchEvent extends
      GeneratedMessageLite<
          TouchEvent, TouchEvent.Builder> implements
      TouchEventOrBuilder {
    private TouchEvent() {
      moves_ = emptyProtobufList();
      nodePath_ = emptyProtobufList();
      url_ = "";
      text_ = "";
    }
    public interface MoveOrBuilder extends
        MessageLiteOrBuilder {

      int getPointerId();

      float getX();

      float getY();

      double getEventTime();
    }
    public  static final class Move extends
        GeneratedMessageLite<
            Move, Move.Builder> implements
        MoveOrBuilder {
      private Move() {
      }
      public static final class Builder extends
          GeneratedMessageLite.Builder<
              Move, Move.Builder> implements
          MoveOrBuilder {
        // Construct using lr.android.Android.TouchEvent.Move.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        public int getPointerId() {
          return instance.getPointerId();
        }
        public Builder setPointerId(int value) {
          copyOnWrite();
          instance.setPointerId(value);
          return this;
        }
        public Builder clearPointerId() {
          copyOnWrite();
          instance.clearPointerId();
          return this;
        }

        public float getX() {
          return instance.getX();
        }
        public Builder setX(float value) {
          copyOnWrite();
          instance.setX(value);
          return this;
        }
        public Builder clearX() {
          copyOnWrite();
          instance.clearX();
          return this;
        }

        public float getY() {
          return instance.getY();
        }
        public Builder setY(float value) {
          copyOnWrite();
          instance.setY(value);
          return this;
        }
        public Builder clearY() {
          copyOnWrite();
          instance.clearY();
          return this;
        }

        public double getEventTime() {
          return instance.getEventTime();
        }
        public Builder setEventTime(double value) {
          copyOnWrite();
          instance.setEventTime(value);
          return this;
        }
        public Builder clearEventTime() {
          copyOnWrite();
          instance.clearEventTime();
          return this;
        }

      }
      @SuppressWarnings({"unchecked", "fallthrough"})
      @Override
      protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Move();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "pointerId_",
                "x_",
                "y_",
                "eventTime_",
              };
              String info =
                  "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000b\u0002"
                  + "\u0001\u0003\u0001\u0004\u0000";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<Move> parser = PARSER;
            if (parser == null) {
              synchronized (Move.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<Move>(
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

      public static final int POINTERID_FIELD_NUMBER = 1;
      private int pointerId_;
      @Override
      public int getPointerId() {
        return pointerId_;
      }
      private void setPointerId(int value) {
        
        pointerId_ = value;
      }
      private void clearPointerId() {
        
        pointerId_ = 0;
      }

      public static final int X_FIELD_NUMBER = 2;
      private float x_;
      @Override
      public float getX() {
        return x_;
      }
      private void setX(float value) {
        
        x_ = value;
      }
      private void clearX() {
        
        x_ = 0F;
      }

      public static final int Y_FIELD_NUMBER = 3;
      private float y_;
      @Override
      public float getY() {
        return y_;
      }
      private void setY(float value) {
        
        y_ = value;
      }
      private void clearY() {
        
        y_ = 0F;
      }

      public static final int EVENTTIME_FIELD_NUMBER = 4;
      private double eventTime_;
      @Override
      public double getEventTime() {
        return eventTime_;
      }
      private void setEventTime(double value) {
        
        eventTime_ = value;
      }
      private void clearEventTime() {
        
        eventTime_ = 0D;
      }

      public static Move parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Move parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Move parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Move parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Move parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Move parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Move parseFrom(java.io.InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Move parseFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Move parseDelimitedFrom(java.io.InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Move parseDelimitedFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Move parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Move parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(Move prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }


      private static final Move DEFAULT_INSTANCE;
      static {
        Move defaultInstance = new Move();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          Move.class, defaultInstance);
      }

      public static Move getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Move> PARSER;

      public static Parser<Move> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public enum MotionType
        implements Internal.EnumLite {
      DOWN(0),
      UP(1),
      MOVE(2),
      UNRECOGNIZED(-1),
      ;

      public static final int DOWN_VALUE = 0;
      public static final int UP_VALUE = 1;
      public static final int MOVE_VALUE = 2;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static MotionType valueOf(int value) {
        return forNumber(value);
      }

      public static MotionType forNumber(int value) {
        switch (value) {
          case 0: return DOWN;
          case 1: return UP;
          case 2: return MOVE;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<MotionType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          MotionType> internalValueMap =
            new Internal.EnumLiteMap<MotionType>() {
              public MotionType findValueByNumber(int number) {
                return MotionType.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return MotionTypeVerifier.INSTANCE;
      }

      private static final class MotionTypeVerifier implements 
               Internal.EnumVerifier { 
                  static final Internal.EnumVerifier           INSTANCE = new MotionTypeVerifier();
                  @Override
                  public boolean isInRange(int number) {
                    return MotionType.forNumber(number) != null;
                  }
                };

      private final int value;

      private MotionType(int value) {
        this.value = value;
      }

    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    @Override
    public int getTypeValue() {
      return type_;
    }
    @Override
    public MotionType getType() {
      MotionType result = MotionType.forNumber(type_);
      return result == null ? MotionType.UNRECOGNIZED : result;
    }
    private void setTypeValue(int value) {
      type_ = value;
    }
    private void setType(MotionType value) {
      type_ = value.getNumber();
    }
    private void clearType() {
      
      type_ = 0;
    }

    public static final int X_FIELD_NUMBER = 2;
    private float x_;
    @Override
    public float getX() {
      return x_;
    }
    private void setX(float value) {
      
      x_ = value;
    }
    private void clearX() {
      
      x_ = 0F;
    }

    public static final int Y_FIELD_NUMBER = 3;
    private float y_;
    @Override
    public float getY() {
      return y_;
    }
    private void setY(float value) {
      
      y_ = value;
    }
    private void clearY() {
      
      y_ = 0F;
    }

    public static final int MOVES_FIELD_NUMBER = 4;
    private Internal.ProtobufList<Move> moves_;
    @Override
    public java.util.List<Move> getMovesList() {
      return moves_;
    }
    public java.util.List<? extends MoveOrBuilder>
        getMovesOrBuilderList() {
      return moves_;
    }
    @Override
    public int getMovesCount() {
      return moves_.size();
    }
    @Override
    public Move getMoves(int index) {
      return moves_.get(index);
    }
    public MoveOrBuilder getMovesOrBuilder(
        int index) {
      return moves_.get(index);
    }
    private void ensureMovesIsMutable() {
      Internal.ProtobufList<Move> tmp = moves_;
      if (!tmp.isModifiable()) {
        moves_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setMoves(
        int index, Move value) {
      value.getClass();
  ensureMovesIsMutable();
      moves_.set(index, value);
    }
    private void addMoves(Move value) {
      value.getClass();
  ensureMovesIsMutable();
      moves_.add(value);
    }
    private void addMoves(
        int index, Move value) {
      value.getClass();
  ensureMovesIsMutable();
      moves_.add(index, value);
    }
    private void addAllMoves(
        Iterable<? extends Move> values) {
      ensureMovesIsMutable();
      AbstractMessageLite.addAll(
          values, moves_);
    }
    private void clearMoves() {
      moves_ = emptyProtobufList();
    }
    private void removeMoves(int index) {
      ensureMovesIsMutable();
      moves_.remove(index);
    }

    public static final int EVENTTIME_FIELD_NUMBER = 5;
    private double eventTime_;
    @Override
    public double getEventTime() {
      return eventTime_;
    }
    private void setEventTime(double value) {
      
      eventTime_ = value;
    }
    private void clearEventTime() {
      
      eventTime_ = 0D;
    }

    public static final int NODEPATH_FIELD_NUMBER = 6;
    private Internal.ProtobufList<Selector> nodePath_;
    @Override
    public java.util.List<Selector> getNodePathList() {
      return nodePath_;
    }
    public java.util.List<? extends SelectorOrBuilder>
        getNodePathOrBuilderList() {
      return nodePath_;
    }
    @Override
    public int getNodePathCount() {
      return nodePath_.size();
    }
    @Override
    public Selector getNodePath(int index) {
      return nodePath_.get(index);
    }
    public SelectorOrBuilder getNodePathOrBuilder(
        int index) {
      return nodePath_.get(index);
    }
    private void ensureNodePathIsMutable() {
      Internal.ProtobufList<Selector> tmp = nodePath_;
      if (!tmp.isModifiable()) {
        nodePath_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setNodePath(
        int index, Selector value) {
      value.getClass();
  ensureNodePathIsMutable();
      nodePath_.set(index, value);
    }
    private void addNodePath(Selector value) {
      value.getClass();
  ensureNodePathIsMutable();
      nodePath_.add(value);
    }
    private void addNodePath(
        int index, Selector value) {
      value.getClass();
  ensureNodePathIsMutable();
      nodePath_.add(index, value);
    }
    private void addAllNodePath(
        Iterable<? extends Selector> values) {
      ensureNodePathIsMutable();
      AbstractMessageLite.addAll(
          values, nodePath_);
    }
    private void clearNodePath() {
      nodePath_ = emptyProtobufList();
    }
    private void removeNodePath(int index) {
      ensureNodePathIsMutable();
      nodePath_.remove(index);
    }

    public static final int URL_FIELD_NUMBER = 7;
    private String url_;
    @Override
    public String getUrl() {
      return url_;
    }
    @Override
    public ByteString
        getUrlBytes() {
      return ByteString.copyFromUtf8(url_);
    }
    private void setUrl(
        String value) {
      value.getClass();
  
      url_ = value;
    }
    private void clearUrl() {
      
      url_ = getDefaultInstance().getUrl();
    }
    private void setUrlBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      url_ = value.toStringUtf8();
      
    }

    public static final int TEXT_FIELD_NUMBER = 8;
    private String text_;
    @Override
    public String getText() {
      return text_;
    }
    @Override
    public ByteString
        getTextBytes() {
      return ByteString.copyFromUtf8(text_);
    }
    private void setText(
        String value) {
      value.getClass();
  
      text_ = value;
    }
    private void clearText() {
      
      text_ = getDefaultInstance().getText();
    }
    private void setTextBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      text_ = value.toStringUtf8();
      
    }

    public static final int ISRAGECLICK_FIELD_NUMBER = 9;
    private boolean isRageClick_;
    @Override
    public boolean getIsRageClick() {
      return isRageClick_;
    }
    private void setIsRageClick(boolean value) {
      
      isRageClick_ = value;
    }
    private void clearIsRageClick() {
      
      isRageClick_ = false;
    }

    public static TouchEvent parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TouchEvent parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TouchEvent parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TouchEvent parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TouchEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TouchEvent parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TouchEvent parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TouchEvent parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TouchEvent parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TouchEvent parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TouchEvent parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TouchEvent parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TouchEvent prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TouchEvent, Builder> implements
        TouchEventOrBuilder {
      // Construct using lr.android.Android.TouchEvent.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public int getTypeValue() {
        return instance.getTypeValue();
      }
      public Builder setTypeValue(int value) {
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      @Override
      public MotionType getType() {
        return instance.getType();
      }
      public Builder setType(MotionType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      @Override
      public float getX() {
        return instance.getX();
      }
      public Builder setX(float value) {
        copyOnWrite();
        instance.setX(value);
        return this;
      }
      public Builder clearX() {
        copyOnWrite();
        instance.clearX();
        return this;
      }

      @Override
      public float getY() {
        return instance.getY();
      }
      public Builder setY(float value) {
        copyOnWrite();
        instance.setY(value);
        return this;
      }
      public Builder clearY() {
        copyOnWrite();
        instance.clearY();
        return this;
      }

      @Override
      public java.util.List<Move> getMovesList() {
        return java.util.Collections.unmodifiableList(
            instance.getMovesList());
      }
      @Override
      public int getMovesCount() {
        return instance.getMovesCount();
      }
      @Override
      public Move getMoves(int index) {
        return instance.getMoves(index);
      }
      public Builder setMoves(
          int index, Move value) {
        copyOnWrite();
        instance.setMoves(index, value);
        return this;
      }
      public Builder setMoves(
          int index, Move.Builder builderForValue) {
        copyOnWrite();
        instance.setMoves(index,
            builderForValue.build());
        return this;
      }
      public Builder addMoves(Move value) {
        copyOnWrite();
        instance.addMoves(value);
        return this;
      }
      public Builder addMoves(
          int index, Move value) {
        copyOnWrite();
        instance.addMoves(index, value);
        return this;
      }
      public Builder addMoves(
          Move.Builder builderForValue) {
        copyOnWrite();
        instance.addMoves(builderForValue.build());
        return this;
      }
      public Builder addMoves(
          int index, Move.Builder builderForValue) {
        copyOnWrite();
        instance.addMoves(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllMoves(
          Iterable<? extends Move> values) {
        copyOnWrite();
        instance.addAllMoves(values);
        return this;
      }
      public Builder clearMoves() {
        copyOnWrite();
        instance.clearMoves();
        return this;
      }
      public Builder removeMoves(int index) {
        copyOnWrite();
        instance.removeMoves(index);
        return this;
      }

      @Override
      public double getEventTime() {
        return instance.getEventTime();
      }
      public Builder setEventTime(double value) {
        copyOnWrite();
        instance.setEventTime(value);
        return this;
      }
      public Builder clearEventTime() {
        copyOnWrite();
        instance.clearEventTime();
        return this;
      }

      @Override
      public java.util.List<Selector> getNodePathList() {
        return java.util.Collections.unmodifiableList(
            instance.getNodePathList());
      }
      @Override
      public int getNodePathCount() {
        return instance.getNodePathCount();
      }
      @Override
      public Selector getNodePath(int index) {
        return instance.getNodePath(index);
      }
      public Builder setNodePath(
          int index, Selector value) {
        copyOnWrite();
        instance.setNodePath(index, value);
        return this;
      }
      public Builder setNodePath(
          int index, Selector.Builder builderForValue) {
        copyOnWrite();
        instance.setNodePath(index,
            builderForValue.build());
        return this;
      }
      public Builder addNodePath(Selector value) {
        copyOnWrite();
        instance.addNodePath(value);
        return this;
      }
      public Builder addNodePath(
          int index, Selector value) {
        copyOnWrite();
        instance.addNodePath(index, value);
        return this;
      }
      public Builder addNodePath(
          Selector.Builder builderForValue) {
        copyOnWrite();
        instance.addNodePath(builderForValue.build());
        return this;
      }
      public Builder addNodePath(
          int index, Selector.Builder builderForValue) {
        copyOnWrite();
        instance.addNodePath(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllNodePath(
          Iterable<? extends Selector> values) {
        copyOnWrite();
        instance.addAllNodePath(values);
        return this;
      }
      public Builder clearNodePath() {
        copyOnWrite();
        instance.clearNodePath();
        return this;
      }
      public Builder removeNodePath(int index) {
        copyOnWrite();
        instance.removeNodePath(index);
        return this;
      }

      @Override
      public String getUrl() {
        return instance.getUrl();
      }
      @Override
      public ByteString
          getUrlBytes() {
        return instance.getUrlBytes();
      }
      public Builder setUrl(
          String value) {
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }
      public Builder clearUrl() {
        copyOnWrite();
        instance.clearUrl();
        return this;
      }
      public Builder setUrlBytes(
          ByteString value) {
        copyOnWrite();
        instance.setUrlBytes(value);
        return this;
      }

      @Override
      public String getText() {
        return instance.getText();
      }
      @Override
      public ByteString
          getTextBytes() {
        return instance.getTextBytes();
      }
      public Builder setText(
          String value) {
        copyOnWrite();
        instance.setText(value);
        return this;
      }
      public Builder clearText() {
        copyOnWrite();
        instance.clearText();
        return this;
      }
      public Builder setTextBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTextBytes(value);
        return this;
      }

      @Override
      public boolean getIsRageClick() {
        return instance.getIsRageClick();
      }
      public Builder setIsRageClick(boolean value) {
        copyOnWrite();
        instance.setIsRageClick(value);
        return this;
      }
      public Builder clearIsRageClick() {
        copyOnWrite();
        instance.clearIsRageClick();
        return this;
      }

    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TouchEvent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "type_",
              "x_",
              "y_",
              "moves_",
              Move.class,
              "eventTime_",
              "nodePath_",
              Selector.class,
              "url_",
              "text_",
              "isRageClick_",
            };
            String info =
                "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0002\u0000\u0001\f\u0002\u0001\u0003\u0001"
                + "\u0004\u001b\u0005\u0000\u0006\u001b\u0007\u0208\b\u0208\t\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<TouchEvent> parser = PARSER;
          if (parser == null) {
            synchronized (TouchEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<TouchEvent>(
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


    private static final TouchEvent DEFAULT_INSTANCE;
    static {
      TouchEvent defaultInstance = new TouchEvent();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        TouchEvent.class, defaultInstance);
    }

    public static TouchEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<TouchEvent> PARSER;

    public static Parser<TouchEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SelectorOrBuilder extends
      MessageLiteOrBuilder {

    String getNodeName();
    ByteString
        getNodeNameBytes();

    String getId();
    ByteString
        getIdBytes();

    java.util.List<String>
        getClassListList();
    int getClassListCount();
    String getClassList(int index);
    ByteString
        getClassListBytes(int index);
  }
  public  static final class Selector extends
      GeneratedMessageLite<
          Selector, Selector.Builder> implements
      SelectorOrBuilder {
    private Selector() {
      nodeName_ = "";
      id_ = "";
      classList_ = emptyProtobufList();
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Selector, Builder> implements
        SelectorOrBuilder {
      // Construct using lr.android.Android.Selector.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getNodeName() {
        return instance.getNodeName();
      }
      @Override
      public ByteString
          getNodeNameBytes() {
        return instance.getNodeNameBytes();
      }
      public Builder setNodeName(
          String value) {
        copyOnWrite();
        instance.setNodeName(value);
        return this;
      }
      public Builder clearNodeName() {
        copyOnWrite();
        instance.clearNodeName();
        return this;
      }
      public Builder setNodeNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNodeNameBytes(value);
        return this;
      }

      @Override
      public String getId() {
        return instance.getId();
      }
      @Override
      public ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      public Builder setId(
          String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      public Builder setIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      @Override
      public java.util.List<String>
          getClassListList() {
        return java.util.Collections.unmodifiableList(
            instance.getClassListList());
      }
      @Override
      public int getClassListCount() {
        return instance.getClassListCount();
      }
      @Override
      public String getClassList(int index) {
        return instance.getClassList(index);
      }
      @Override
      public ByteString
          getClassListBytes(int index) {
        return instance.getClassListBytes(index);
      }
      public Builder setClassList(
          int index, String value) {
        copyOnWrite();
        instance.setClassList(index, value);
        return this;
      }
      public Builder addClassList(
          String value) {
        copyOnWrite();
        instance.addClassList(value);
        return this;
      }
      public Builder addAllClassList(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllClassList(values);
        return this;
      }
      public Builder clearClassList() {
        copyOnWrite();
        instance.clearClassList();
        return this;
      }
      public Builder addClassListBytes(
          ByteString value) {
        copyOnWrite();
        instance.addClassListBytes(value);
        return this;
      }

    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Selector();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "nodeName_",
              "id_",
              "classList_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002"
                + "\u0208\u0003\u021a";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Selector> parser = PARSER;
          if (parser == null) {
            synchronized (Selector.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Selector>(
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

    public static final int NODENAME_FIELD_NUMBER = 1;
    private String nodeName_;
    @Override
    public String getNodeName() {
      return nodeName_;
    }
    @Override
    public ByteString
        getNodeNameBytes() {
      return ByteString.copyFromUtf8(nodeName_);
    }
    private void setNodeName(
        String value) {
      value.getClass();
  
      nodeName_ = value;
    }
    private void clearNodeName() {
      
      nodeName_ = getDefaultInstance().getNodeName();
    }
    private void setNodeNameBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      nodeName_ = value.toStringUtf8();
      
    }

    public static final int ID_FIELD_NUMBER = 2;
    private String id_;
    @Override
    public String getId() {
      return id_;
    }
    @Override
    public ByteString
        getIdBytes() {
      return ByteString.copyFromUtf8(id_);
    }
    private void setId(
        String value) {
      value.getClass();
  
      id_ = value;
    }
    private void clearId() {
      
      id_ = getDefaultInstance().getId();
    }
    private void setIdBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
      
    }

    public static final int CLASSLIST_FIELD_NUMBER = 3;
    private Internal.ProtobufList<String> classList_;
    @Override
    public java.util.List<String>
        getClassListList() {
      return classList_;
    }
    @Override
    public int getClassListCount() {
      return classList_.size();
    }
    @Override
    public String getClassList(int index) {
      return classList_.get(index);
    }
    @Override
    public ByteString
        getClassListBytes(int index) {
      return ByteString.copyFromUtf8(classList_.get(index));
    }
    private void ensureClassListIsMutable() {
      Internal.ProtobufList<String> tmp = classList_;
      if (!tmp.isModifiable()) {
        classList_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setClassList(
        int index, String value) {
      value.getClass();
  ensureClassListIsMutable();
      classList_.set(index, value);
    }
    private void addClassList(
        String value) {
      value.getClass();
  ensureClassListIsMutable();
      classList_.add(value);
    }
    private void addAllClassList(
        Iterable<String> values) {
      ensureClassListIsMutable();
      AbstractMessageLite.addAll(
          values, classList_);
    }
    private void clearClassList() {
      classList_ = emptyProtobufList();
    }
    private void addClassListBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      ensureClassListIsMutable();
      classList_.add(value.toStringUtf8());
    }

    public static Selector parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Selector parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Selector parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Selector parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Selector parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Selector parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Selector parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Selector parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Selector parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Selector parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Selector parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Selector parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Selector prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }


    private static final Selector DEFAULT_INSTANCE;
    static {
      Selector defaultInstance = new Selector();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Selector.class, defaultInstance);
    }

    public static Selector getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Selector> PARSER;

    public static Parser<Selector> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ResourceInitializationEventOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasBitmapResource();
    ResourceInitializationEvent.BitmapResource getBitmapResource();

    boolean hasWebpResource();
    ResourceInitializationEvent.BitmapResource getWebpResource();

    double getTotalCaptureTime();

    ResourceInitializationEvent.ResourceCase getResourceCase();
  }
  public  static final class ResourceInitializationEvent extends
      GeneratedMessageLite<
          ResourceInitializationEvent, ResourceInitializationEvent.Builder> implements
      ResourceInitializationEventOrBuilder {
    private ResourceInitializationEvent() {
    }
    public interface BitmapOrBuilder extends
        MessageLiteOrBuilder {

      ByteString getContents();

      int getWidth();

      int getHeight();

      int getDensity();
    }
    public  static final class Bitmap extends
        GeneratedMessageLite<
            Bitmap, Bitmap.Builder> implements
        BitmapOrBuilder {
      private Bitmap() {
        contents_ = ByteString.EMPTY;
      }
      public static final class Builder extends
          GeneratedMessageLite.Builder<
              Bitmap, Bitmap.Builder> implements
          BitmapOrBuilder {
        // Construct using lr.android.Android.ResourceInitializationEvent.Bitmap.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        public ByteString getContents() {
          return instance.getContents();
        }
        public Builder setContents(ByteString value) {
          copyOnWrite();
          instance.setContents(value);
          return this;
        }
        public Builder clearContents() {
          copyOnWrite();
          instance.clearContents();
          return this;
        }

        public int getWidth() {
          return instance.getWidth();
        }
        public Builder setWidth(int value) {
          copyOnWrite();
          instance.setWidth(value);
          return this;
        }
        public Builder clearWidth() {
          copyOnWrite();
          instance.clearWidth();
          return this;
        }

        public int getHeight() {
          return instance.getHeight();
        }
        public Builder setHeight(int value) {
          copyOnWrite();
          instance.setHeight(value);
          return this;
        }
        public Builder clearHeight() {
          copyOnWrite();
          instance.clearHeight();
          return this;
        }

        public int getDensity() {
          return instance.getDensity();
        }
        public Builder setDensity(int value) {
          copyOnWrite();
          instance.setDensity(value);
          return this;
        }
        public Builder clearDensity() {
          copyOnWrite();
          instance.clearDensity();
          return this;
        }

      }
      @SuppressWarnings({"unchecked", "fallthrough"})
      @Override
      protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Bitmap();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "contents_",
                "width_",
                "height_",
                "density_",
              };
              String info =
                  "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\n\u0002"
                  + "\u000b\u0003\u000b\u0004\u000b";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<Bitmap> parser = PARSER;
            if (parser == null) {
              synchronized (Bitmap.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<Bitmap>(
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

      public static final int CONTENTS_FIELD_NUMBER = 1;
      private ByteString contents_;
      @Override
      public ByteString getContents() {
        return contents_;
      }
      private void setContents(
          ByteString value) {
        value.getClass();
    
        contents_ = value;
      }
      private void clearContents() {
        
        contents_ = getDefaultInstance().getContents();
      }

      public static final int WIDTH_FIELD_NUMBER = 2;
      private int width_;
      @Override
      public int getWidth() {
        return width_;
      }
      private void setWidth(int value) {
        
        width_ = value;
      }
      private void clearWidth() {
        
        width_ = 0;
      }

      public static final int HEIGHT_FIELD_NUMBER = 3;
      private int height_;
      @Override
      public int getHeight() {
        return height_;
      }
      private void setHeight(int value) {
        
        height_ = value;
      }
      private void clearHeight() {
        
        height_ = 0;
      }

      public static final int DENSITY_FIELD_NUMBER = 4;
      private int density_;
      @Override
      public int getDensity() {
        return density_;
      }
      private void setDensity(int value) {
        
        density_ = value;
      }
      private void clearDensity() {
        
        density_ = 0;
      }

      public static Bitmap parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Bitmap parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Bitmap parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Bitmap parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Bitmap parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Bitmap parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Bitmap parseFrom(java.io.InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Bitmap parseFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Bitmap parseDelimitedFrom(java.io.InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Bitmap parseDelimitedFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Bitmap parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Bitmap parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(Bitmap prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }


      private static final Bitmap DEFAULT_INSTANCE;
      static {
        Bitmap defaultInstance = new Bitmap();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          Bitmap.class, defaultInstance);
      }

      public static Bitmap getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Bitmap> PARSER;

      public static Parser<Bitmap> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface BitmapResourceOrBuilder extends
        MessageLiteOrBuilder {

      int getBitmapsCount();
      boolean containsBitmaps(
          int key);
      /**
       * Use {@link #getBitmapsMap()} instead.
       */
      @Deprecated
      Map<Integer, Bitmap>
      getBitmaps();
      Map<Integer, Bitmap>
      getBitmapsMap();

      /* nullable */
Bitmap getBitmapsOrDefault(
          int key,
          /* nullable */
Bitmap defaultValue);

      Bitmap getBitmapsOrThrow(
          int key);
    }
    public  static final class BitmapResource extends
        GeneratedMessageLite<
            BitmapResource, BitmapResource.Builder> implements
        BitmapResourceOrBuilder {
      private BitmapResource() {
      }
      public static final class Builder extends
          GeneratedMessageLite.Builder<
              BitmapResource, BitmapResource.Builder> implements
          BitmapResourceOrBuilder {
        // Construct using lr.android.Android.ResourceInitializationEvent.BitmapResource.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public int getBitmapsCount() {
          return instance.getBitmapsMap().size();
        }
        @Override
        public boolean containsBitmaps(
            int key) {
          return instance.getBitmapsMap().containsKey(key);
        }
        public Builder clearBitmaps() {
          copyOnWrite();
          instance.getMutableBitmapsMap().clear();
          return this;
        }
        public Builder removeBitmaps(
            int key) {
          copyOnWrite();
          instance.getMutableBitmapsMap().remove(key);
          return this;
        }
        /**
         * Use {@link #getBitmapsMap()} instead.
         */
        @Override
        @Deprecated
        public Map<Integer, Bitmap> getBitmaps() {
          return getBitmapsMap();
        }
        @Override
        public Map<Integer, Bitmap> getBitmapsMap() {
          return java.util.Collections.unmodifiableMap(
              instance.getBitmapsMap());
        }
        @Override

        public Bitmap getBitmapsOrDefault(
            int key,
            /* nullable */
Bitmap defaultValue) {
          Map<Integer, Bitmap> map =
              instance.getBitmapsMap();
          return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        @Override

        public Bitmap getBitmapsOrThrow(
            int key) {
          Map<Integer, Bitmap> map =
              instance.getBitmapsMap();
          if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
          }
          return map.get(key);
        }

        public Builder putBitmaps(
            int key,
            Bitmap value) {
          value.getClass();
copyOnWrite();
          instance.getMutableBitmapsMap().put(key, value);
          return this;
        }
        public Builder putAllBitmaps(
            Map<Integer, Bitmap> values) {
          copyOnWrite();
          instance.getMutableBitmapsMap().putAll(values);
          return this;
        }
      }
      @SuppressWarnings({"unchecked", "fallthrough"})
      @Override
      protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new BitmapResource();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "bitmaps_",
                BitmapsDefaultEntryHolder.defaultEntry,
              };
              String info =
                  "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<BitmapResource> parser = PARSER;
            if (parser == null) {
              synchronized (BitmapResource.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<BitmapResource>(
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

      private static final class BitmapsDefaultEntryHolder {
        static final MapEntryLite<
            Integer, Bitmap> defaultEntry =
                MapEntryLite
                .<Integer, Bitmap>newDefaultInstance(
                    WireFormat.FieldType.UINT32,
                    0,
                    WireFormat.FieldType.MESSAGE,
                    Bitmap.getDefaultInstance());
      }

      public static final int BITMAPS_FIELD_NUMBER = 1;
      private MapFieldLite<
          Integer, Bitmap> bitmaps_ = MapFieldLite.emptyMapField();
      private MapFieldLite<Integer, Bitmap>
      internalGetBitmaps() {
        return bitmaps_;
      }
      private MapFieldLite<Integer, Bitmap>
      internalGetMutableBitmaps() {
        if (!bitmaps_.isMutable()) {
          bitmaps_ = bitmaps_.mutableCopy();
        }
        return bitmaps_;
      }
      private Map<Integer, Bitmap>
      getMutableBitmapsMap() {
        return internalGetMutableBitmaps();
      }


      @Override

      public int getBitmapsCount() {
          return internalGetBitmaps().size();
      }
      @Override

      public boolean containsBitmaps(
          int key) {
        
        return internalGetBitmaps().containsKey(key);
      }
      /**
       * Use {@link #getBitmapsMap()} instead.
       */
      @Override
      @Deprecated
      public Map<Integer, Bitmap> getBitmaps() {
        return getBitmapsMap();
      }
      @Override

      public Map<Integer, Bitmap> getBitmapsMap() {
        return java.util.Collections.unmodifiableMap(
            internalGetBitmaps());
      }
      @Override

      public Bitmap getBitmapsOrDefault(
          int key,
          /* nullable */
Bitmap defaultValue) {
        
        MapFieldLite<Integer, Bitmap> map =
            internalGetBitmaps();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      @Override

      public Bitmap getBitmapsOrThrow(
          int key) {
        
        MapFieldLite<Integer, Bitmap> map =
            internalGetBitmaps();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      public static BitmapResource parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static BitmapResource parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static BitmapResource parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static BitmapResource parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static BitmapResource parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static BitmapResource parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static BitmapResource parseFrom(java.io.InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static BitmapResource parseFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static BitmapResource parseDelimitedFrom(java.io.InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static BitmapResource parseDelimitedFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static BitmapResource parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static BitmapResource parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(BitmapResource prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }


      private static final BitmapResource DEFAULT_INSTANCE;
      static {
        BitmapResource defaultInstance = new BitmapResource();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          BitmapResource.class, defaultInstance);
      }

      public static BitmapResource getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<BitmapResource> PARSER;

      public static Parser<BitmapResource> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public enum ResourceCase {
      BITMAPRESOURCE(1),
      WEBPRESOURCE(4),
      RESOURCE_NOT_SET(0);
      private final int value;
      private ResourceCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ResourceCase valueOf(int value) {
        return forNumber(value);
      }

      public static ResourceCase forNumber(int value) {
        switch (value) {
          case 1: return BITMAPRESOURCE;
          case 4: return WEBPRESOURCE;
          case 0: return RESOURCE_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public ResourceCase
    getResourceCase() {
      return ResourceCase.forNumber(
          resourceCase_);
    }

    private void clearResource() {
      resourceCase_ = 0;
      resource_ = null;
    }

    private int resourceCase_ = 0;
    private Object resource_;
    public static final int BITMAPRESOURCE_FIELD_NUMBER = 1;
    @Override
    public boolean hasBitmapResource() {
      return resourceCase_ == 1;
    }
    @Override
    public BitmapResource getBitmapResource() {
      if (resourceCase_ == 1) {
         return (BitmapResource) resource_;
      }
      return BitmapResource.getDefaultInstance();
    }
    private void setBitmapResource(BitmapResource value) {
      value.getClass();
  resource_ = value;
      resourceCase_ = 1;
    }
    private void mergeBitmapResource(BitmapResource value) {
      value.getClass();
  if (resourceCase_ == 1
            && resource_ != BitmapResource.getDefaultInstance()) {
          resource_ = BitmapResource.newBuilder((BitmapResource) resource_)
              .mergeFrom(value).buildPartial();
        } else {
          resource_ = value;
        }
        resourceCase_ = 1;
    }
    private void clearBitmapResource() {
      if (resourceCase_ == 1) {
        resourceCase_ = 0;
        resource_ = null;
      }
    }

    public static final int TOTALCAPTURETIME_FIELD_NUMBER = 2;
    private double totalCaptureTime_;
    @Override
    public double getTotalCaptureTime() {
      return totalCaptureTime_;
    }
    private void setTotalCaptureTime(double value) {
      
      totalCaptureTime_ = value;
    }
    private void clearTotalCaptureTime() {
      
      totalCaptureTime_ = 0D;
    }

    public static final int WEBPRESOURCE_FIELD_NUMBER = 4;
    @Override
    public boolean hasWebpResource() {
      return resourceCase_ == 4;
    }
    @Override
    public BitmapResource getWebpResource() {
      if (resourceCase_ == 4) {
         return (BitmapResource) resource_;
      }
      return BitmapResource.getDefaultInstance();
    }
    private void setWebpResource(BitmapResource value) {
      value.getClass();
  resource_ = value;
      resourceCase_ = 4;
    }
    private void mergeWebpResource(BitmapResource value) {
      value.getClass();
  if (resourceCase_ == 4
            && resource_ != BitmapResource.getDefaultInstance()) {
          resource_ = BitmapResource.newBuilder((BitmapResource) resource_)
              .mergeFrom(value).buildPartial();
        } else {
          resource_ = value;
        }
        resourceCase_ = 4;
    }
    private void clearWebpResource() {
      if (resourceCase_ == 4) {
        resourceCase_ = 0;
        resource_ = null;
      }
    }

    public static ResourceInitializationEvent parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ResourceInitializationEvent parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ResourceInitializationEvent parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ResourceInitializationEvent parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ResourceInitializationEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ResourceInitializationEvent parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ResourceInitializationEvent parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ResourceInitializationEvent parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ResourceInitializationEvent parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ResourceInitializationEvent parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ResourceInitializationEvent parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ResourceInitializationEvent parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ResourceInitializationEvent prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ResourceInitializationEvent, Builder> implements
        ResourceInitializationEventOrBuilder {
      // Construct using lr.android.Android.ResourceInitializationEvent.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public ResourceCase
          getResourceCase() {
        return instance.getResourceCase();
      }

      public Builder clearResource() {
        copyOnWrite();
        instance.clearResource();
        return this;
      }


      @Override
      public boolean hasBitmapResource() {
        return instance.hasBitmapResource();
      }
      @Override
      public BitmapResource getBitmapResource() {
        return instance.getBitmapResource();
      }
      public Builder setBitmapResource(BitmapResource value) {
        copyOnWrite();
        instance.setBitmapResource(value);
        return this;
        }
      public Builder setBitmapResource(
          BitmapResource.Builder builderForValue) {
        copyOnWrite();
        instance.setBitmapResource(builderForValue.build());
        return this;
      }
      public Builder mergeBitmapResource(BitmapResource value) {
        copyOnWrite();
        instance.mergeBitmapResource(value);
        return this;
      }
      public Builder clearBitmapResource() {
        copyOnWrite();
        instance.clearBitmapResource();
        return this;
      }

      @Override
      public double getTotalCaptureTime() {
        return instance.getTotalCaptureTime();
      }
      public Builder setTotalCaptureTime(double value) {
        copyOnWrite();
        instance.setTotalCaptureTime(value);
        return this;
      }
      public Builder clearTotalCaptureTime() {
        copyOnWrite();
        instance.clearTotalCaptureTime();
        return this;
      }

      @Override
      public boolean hasWebpResource() {
        return instance.hasWebpResource();
      }
      @Override
      public BitmapResource getWebpResource() {
        return instance.getWebpResource();
      }
      public Builder setWebpResource(BitmapResource value) {
        copyOnWrite();
        instance.setWebpResource(value);
        return this;
        }
      public Builder setWebpResource(
          BitmapResource.Builder builderForValue) {
        copyOnWrite();
        instance.setWebpResource(builderForValue.build());
        return this;
      }
      public Builder mergeWebpResource(BitmapResource value) {
        copyOnWrite();
        instance.mergeWebpResource(value);
        return this;
      }
      public Builder clearWebpResource() {
        copyOnWrite();
        instance.clearWebpResource();
        return this;
      }

    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ResourceInitializationEvent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "resource_",
              "resourceCase_",
              BitmapResource.class,
              "totalCaptureTime_",
              BitmapResource.class,
            };
            String info =
                "\u0000\u0003\u0001\u0000\u0001\u0004\u0003\u0000\u0000\u0000\u0001<\u0000\u0002"
                + "\u0000\u0004<\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ResourceInitializationEvent> parser = PARSER;
          if (parser == null) {
            synchronized (ResourceInitializationEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ResourceInitializationEvent>(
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


    private static final ResourceInitializationEvent DEFAULT_INSTANCE;
    static {
      ResourceInitializationEvent defaultInstance = new ResourceInitializationEvent();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ResourceInitializationEvent.class, defaultInstance);
    }

    public static ResourceInitializationEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ResourceInitializationEvent> PARSER;

    public static Parser<ResourceInitializationEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface NetworkStatusEventOrBuilder extends
      MessageLiteOrBuilder {

    boolean getIsAvailable();
  }
  public  static final class NetworkStatusEvent extends
      GeneratedMessageLite<
          NetworkStatusEvent, NetworkStatusEvent.Builder> implements
      NetworkStatusEventOrBuilder {
    private NetworkStatusEvent() {
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          NetworkStatusEvent, Builder> implements
        NetworkStatusEventOrBuilder {
      // Construct using lr.android.Android.NetworkStatusEvent.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean getIsAvailable() {
        return instance.getIsAvailable();
      }
      public Builder setIsAvailable(boolean value) {
        copyOnWrite();
        instance.setIsAvailable(value);
        return this;
      }
      public Builder clearIsAvailable() {
        copyOnWrite();
        instance.clearIsAvailable();
        return this;
      }

    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NetworkStatusEvent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "isAvailable_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<NetworkStatusEvent> parser = PARSER;
          if (parser == null) {
            synchronized (NetworkStatusEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<NetworkStatusEvent>(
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

    public static final int ISAVAILABLE_FIELD_NUMBER = 1;
    private boolean isAvailable_;
    @Override
    public boolean getIsAvailable() {
      return isAvailable_;
    }
    private void setIsAvailable(boolean value) {
      
      isAvailable_ = value;
    }
    private void clearIsAvailable() {
      
      isAvailable_ = false;
    }

    public static NetworkStatusEvent parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NetworkStatusEvent parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkStatusEvent parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NetworkStatusEvent parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkStatusEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NetworkStatusEvent parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkStatusEvent parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static NetworkStatusEvent parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NetworkStatusEvent parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NetworkStatusEvent parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NetworkStatusEvent parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static NetworkStatusEvent parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(NetworkStatusEvent prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }


    private static final NetworkStatusEvent DEFAULT_INSTANCE;
    static {
      NetworkStatusEvent defaultInstance = new NetworkStatusEvent();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        NetworkStatusEvent.class, defaultInstance);
    }

    public static NetworkStatusEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NetworkStatusEvent> PARSER;

    public static Parser<NetworkStatusEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface InputChangeEventOrBuilder extends
      MessageLiteOrBuilder {

    String getText();
    ByteString
        getTextBytes();

    java.util.List<Selector> 
        getNodePathList();
    Selector getNodePath(int index);
    int getNodePathCount();
  }
  public  static final class InputChangeEvent extends
      GeneratedMessageLite<
          InputChangeEvent, InputChangeEvent.Builder> implements
      InputChangeEventOrBuilder {
    private InputChangeEvent() {
      text_ = "";
      nodePath_ = emptyProtobufList();
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          InputChangeEvent, Builder> implements
        InputChangeEventOrBuilder {
      // Construct using lr.android.Android.InputChangeEvent.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getText() {
        return instance.getText();
      }
      @Override
      public ByteString
          getTextBytes() {
        return instance.getTextBytes();
      }
      public Builder setText(
          String value) {
        copyOnWrite();
        instance.setText(value);
        return this;
      }
      public Builder clearText() {
        copyOnWrite();
        instance.clearText();
        return this;
      }
      public Builder setTextBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTextBytes(value);
        return this;
      }

      @Override
      public java.util.List<Selector> getNodePathList() {
        return java.util.Collections.unmodifiableList(
            instance.getNodePathList());
      }
      @Override
      public int getNodePathCount() {
        return instance.getNodePathCount();
      }
      @Override
      public Selector getNodePath(int index) {
        return instance.getNodePath(index);
      }
      public Builder setNodePath(
          int index, Selector value) {
        copyOnWrite();
        instance.setNodePath(index, value);
        return this;
      }
      public Builder setNodePath(
          int index, Selector.Builder builderForValue) {
        copyOnWrite();
        instance.setNodePath(index,
            builderForValue.build());
        return this;
      }
      public Builder addNodePath(Selector value) {
        copyOnWrite();
        instance.addNodePath(value);
        return this;
      }
      public Builder addNodePath(
          int index, Selector value) {
        copyOnWrite();
        instance.addNodePath(index, value);
        return this;
      }
      public Builder addNodePath(
          Selector.Builder builderForValue) {
        copyOnWrite();
        instance.addNodePath(builderForValue.build());
        return this;
      }
      public Builder addNodePath(
          int index, Selector.Builder builderForValue) {
        copyOnWrite();
        instance.addNodePath(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllNodePath(
          Iterable<? extends Selector> values) {
        copyOnWrite();
        instance.addAllNodePath(values);
        return this;
      }
      public Builder clearNodePath() {
        copyOnWrite();
        instance.clearNodePath();
        return this;
      }
      public Builder removeNodePath(int index) {
        copyOnWrite();
        instance.removeNodePath(index);
        return this;
      }

    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new InputChangeEvent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "text_",
              "nodePath_",
              Selector.class,
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002"
                + "\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<InputChangeEvent> parser = PARSER;
          if (parser == null) {
            synchronized (InputChangeEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<InputChangeEvent>(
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

    public static final int TEXT_FIELD_NUMBER = 1;
    private String text_;
    @Override
    public String getText() {
      return text_;
    }
    @Override
    public ByteString
        getTextBytes() {
      return ByteString.copyFromUtf8(text_);
    }
    private void setText(
        String value) {
      value.getClass();
  
      text_ = value;
    }
    private void clearText() {
      
      text_ = getDefaultInstance().getText();
    }
    private void setTextBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      text_ = value.toStringUtf8();
      
    }

    public static final int NODEPATH_FIELD_NUMBER = 2;
    private Internal.ProtobufList<Selector> nodePath_;
    @Override
    public java.util.List<Selector> getNodePathList() {
      return nodePath_;
    }
    public java.util.List<? extends SelectorOrBuilder>
        getNodePathOrBuilderList() {
      return nodePath_;
    }
    @Override
    public int getNodePathCount() {
      return nodePath_.size();
    }
    @Override
    public Selector getNodePath(int index) {
      return nodePath_.get(index);
    }
    public SelectorOrBuilder getNodePathOrBuilder(
        int index) {
      return nodePath_.get(index);
    }
    private void ensureNodePathIsMutable() {
      Internal.ProtobufList<Selector> tmp = nodePath_;
      if (!tmp.isModifiable()) {
        nodePath_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setNodePath(
        int index, Selector value) {
      value.getClass();
  ensureNodePathIsMutable();
      nodePath_.set(index, value);
    }
    private void addNodePath(Selector value) {
      value.getClass();
  ensureNodePathIsMutable();
      nodePath_.add(value);
    }
    private void addNodePath(
        int index, Selector value) {
      value.getClass();
  ensureNodePathIsMutable();
      nodePath_.add(index, value);
    }
    private void addAllNodePath(
        Iterable<? extends Selector> values) {
      ensureNodePathIsMutable();
      AbstractMessageLite.addAll(
          values, nodePath_);
    }
    private void clearNodePath() {
      nodePath_ = emptyProtobufList();
    }
    private void removeNodePath(int index) {
      ensureNodePathIsMutable();
      nodePath_.remove(index);
    }

    public static InputChangeEvent parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static InputChangeEvent parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InputChangeEvent parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static InputChangeEvent parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InputChangeEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static InputChangeEvent parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InputChangeEvent parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static InputChangeEvent parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static InputChangeEvent parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static InputChangeEvent parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static InputChangeEvent parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static InputChangeEvent parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(InputChangeEvent prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }


    private static final InputChangeEvent DEFAULT_INSTANCE;
    static {
      InputChangeEvent defaultInstance = new InputChangeEvent();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        InputChangeEvent.class, defaultInstance);
    }

    public static InputChangeEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<InputChangeEvent> PARSER;

    public static Parser<InputChangeEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface FlatViewCaptureOrBuilder extends
      MessageLiteOrBuilder {

    java.util.List<Canvas.FlatOperation> 
        getOperationsList();
    Canvas.FlatOperation getOperations(int index);
    int getOperationsCount();

    int getWidth();

    int getHeight();

    double getTotalCaptureTime();

    boolean getIsPartialCapture();
  }
  public  static final class FlatViewCapture extends
      GeneratedMessageLite<
          FlatViewCapture, FlatViewCapture.Builder> implements
      FlatViewCaptureOrBuilder {
    private FlatViewCapture() {
      operations_ = emptyProtobufList();
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          FlatViewCapture, Builder> implements
        FlatViewCaptureOrBuilder {
      // Construct using lr.android.Android.FlatViewCapture.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public java.util.List<Canvas.FlatOperation> getOperationsList() {
        return java.util.Collections.unmodifiableList(
            instance.getOperationsList());
      }
      @Override
      public int getOperationsCount() {
        return instance.getOperationsCount();
      }
      @Override
      public Canvas.FlatOperation getOperations(int index) {
        return instance.getOperations(index);
      }
      public Builder setOperations(
          int index, Canvas.FlatOperation value) {
        copyOnWrite();
        instance.setOperations(index, value);
        return this;
      }
      public Builder setOperations(
          int index, Canvas.FlatOperation.Builder builderForValue) {
        copyOnWrite();
        instance.setOperations(index,
            builderForValue.build());
        return this;
      }
      public Builder addOperations(Canvas.FlatOperation value) {
        copyOnWrite();
        instance.addOperations(value);
        return this;
      }
      public Builder addOperations(
          int index, Canvas.FlatOperation value) {
        copyOnWrite();
        instance.addOperations(index, value);
        return this;
      }
      public Builder addOperations(
          Canvas.FlatOperation.Builder builderForValue) {
        copyOnWrite();
        instance.addOperations(builderForValue.build());
        return this;
      }
      public Builder addOperations(
          int index, Canvas.FlatOperation.Builder builderForValue) {
        copyOnWrite();
        instance.addOperations(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllOperations(
          Iterable<? extends Canvas.FlatOperation> values) {
        copyOnWrite();
        instance.addAllOperations(values);
        return this;
      }
      public Builder clearOperations() {
        copyOnWrite();
        instance.clearOperations();
        return this;
      }
      public Builder removeOperations(int index) {
        copyOnWrite();
        instance.removeOperations(index);
        return this;
      }

      @Override
      public int getWidth() {
        return instance.getWidth();
      }
      public Builder setWidth(int value) {
        copyOnWrite();
        instance.setWidth(value);
        return this;
      }
      public Builder clearWidth() {
        copyOnWrite();
        instance.clearWidth();
        return this;
      }

      @Override
      public int getHeight() {
        return instance.getHeight();
      }
      public Builder setHeight(int value) {
        copyOnWrite();
        instance.setHeight(value);
        return this;
      }
      public Builder clearHeight() {
        copyOnWrite();
        instance.clearHeight();
        return this;
      }

      @Override
      public double getTotalCaptureTime() {
        return instance.getTotalCaptureTime();
      }
      public Builder setTotalCaptureTime(double value) {
        copyOnWrite();
        instance.setTotalCaptureTime(value);
        return this;
      }
      public Builder clearTotalCaptureTime() {
        copyOnWrite();
        instance.clearTotalCaptureTime();
        return this;
      }

      @Override
      public boolean getIsPartialCapture() {
        return instance.getIsPartialCapture();
      }
      public Builder setIsPartialCapture(boolean value) {
        copyOnWrite();
        instance.setIsPartialCapture(value);
        return this;
      }
      public Builder clearIsPartialCapture() {
        copyOnWrite();
        instance.clearIsPartialCapture();
        return this;
      }

    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FlatViewCapture();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "operations_",
              Canvas.FlatOperation.class,
              "width_",
              "height_",
              "totalCaptureTime_",
              "isPartialCapture_",
            };
            String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u001b\u0002"
                + "\u000b\u0003\u000b\u0004\u0000\u0005\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<FlatViewCapture> parser = PARSER;
          if (parser == null) {
            synchronized (FlatViewCapture.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<FlatViewCapture>(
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

    public static final int OPERATIONS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Canvas.FlatOperation> operations_;
    @Override
    public java.util.List<Canvas.FlatOperation> getOperationsList() {
      return operations_;
    }
    public java.util.List<? extends Canvas.FlatOperationOrBuilder>
        getOperationsOrBuilderList() {
      return operations_;
    }
    @Override
    public int getOperationsCount() {
      return operations_.size();
    }
    @Override
    public Canvas.FlatOperation getOperations(int index) {
      return operations_.get(index);
    }
    public Canvas.FlatOperationOrBuilder getOperationsOrBuilder(
        int index) {
      return operations_.get(index);
    }
    private void ensureOperationsIsMutable() {
      Internal.ProtobufList<Canvas.FlatOperation> tmp = operations_;
      if (!tmp.isModifiable()) {
        operations_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setOperations(
        int index, Canvas.FlatOperation value) {
      value.getClass();
  ensureOperationsIsMutable();
      operations_.set(index, value);
    }
    private void addOperations(Canvas.FlatOperation value) {
      value.getClass();
  ensureOperationsIsMutable();
      operations_.add(value);
    }
    private void addOperations(
        int index, Canvas.FlatOperation value) {
      value.getClass();
  ensureOperationsIsMutable();
      operations_.add(index, value);
    }
    private void addAllOperations(
        Iterable<? extends Canvas.FlatOperation> values) {
      ensureOperationsIsMutable();
      AbstractMessageLite.addAll(
          values, operations_);
    }
    private void clearOperations() {
      operations_ = emptyProtobufList();
    }
    private void removeOperations(int index) {
      ensureOperationsIsMutable();
      operations_.remove(index);
    }

    public static final int WIDTH_FIELD_NUMBER = 2;
    private int width_;
    @Override
    public int getWidth() {
      return width_;
    }
    private void setWidth(int value) {
      
      width_ = value;
    }
    private void clearWidth() {
      
      width_ = 0;
    }

    public static final int HEIGHT_FIELD_NUMBER = 3;
    private int height_;
    @Override
    public int getHeight() {
      return height_;
    }
    private void setHeight(int value) {
      
      height_ = value;
    }
    private void clearHeight() {
      
      height_ = 0;
    }

    public static final int TOTALCAPTURETIME_FIELD_NUMBER = 4;
    private double totalCaptureTime_;
    @Override
    public double getTotalCaptureTime() {
      return totalCaptureTime_;
    }
    private void setTotalCaptureTime(double value) {
      
      totalCaptureTime_ = value;
    }
    private void clearTotalCaptureTime() {
      
      totalCaptureTime_ = 0D;
    }

    public static final int ISPARTIALCAPTURE_FIELD_NUMBER = 5;
    private boolean isPartialCapture_;
    @Override
    public boolean getIsPartialCapture() {
      return isPartialCapture_;
    }
    private void setIsPartialCapture(boolean value) {
      
      isPartialCapture_ = value;
    }
    private void clearIsPartialCapture() {
      
      isPartialCapture_ = false;
    }

    public static FlatViewCapture parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FlatViewCapture parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FlatViewCapture parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FlatViewCapture parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FlatViewCapture parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FlatViewCapture parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FlatViewCapture parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FlatViewCapture parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FlatViewCapture parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FlatViewCapture parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FlatViewCapture parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FlatViewCapture parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FlatViewCapture prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }


    private static final FlatViewCapture DEFAULT_INSTANCE;
    static {
      FlatViewCapture defaultInstance = new FlatViewCapture();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        FlatViewCapture.class, defaultInstance);
    }

    public static FlatViewCapture getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<FlatViewCapture> PARSER;

    public static Parser<FlatViewCapture> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ActivityLifecycleEventOrBuilder extends
      MessageLiteOrBuilder {

    String getPackageName();
    ByteString
        getPackageNameBytes();

    String getClassName();
    ByteString
        getClassNameBytes();

    int getTypeValue();
    ActivityLifecycleEvent.LifecycleType getType();
  }
  public  static final class ActivityLifecycleEvent extends
      GeneratedMessageLite<
          ActivityLifecycleEvent, ActivityLifecycleEvent.Builder> implements
      ActivityLifecycleEventOrBuilder {
    private ActivityLifecycleEvent() {
      packageName_ = "";
      className_ = "";
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ActivityLifecycleEvent, Builder> implements
        ActivityLifecycleEventOrBuilder {
      // Construct using lr.android.Android.ActivityLifecycleEvent.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getPackageName() {
        return instance.getPackageName();
      }
      @Override
      public ByteString
          getPackageNameBytes() {
        return instance.getPackageNameBytes();
      }
      public Builder setPackageName(
          String value) {
        copyOnWrite();
        instance.setPackageName(value);
        return this;
      }
      public Builder clearPackageName() {
        copyOnWrite();
        instance.clearPackageName();
        return this;
      }
      public Builder setPackageNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPackageNameBytes(value);
        return this;
      }

      @Override
      public String getClassName() {
        return instance.getClassName();
      }
      @Override
      public ByteString
          getClassNameBytes() {
        return instance.getClassNameBytes();
      }
      public Builder setClassName(
          String value) {
        copyOnWrite();
        instance.setClassName(value);
        return this;
      }
      public Builder clearClassName() {
        copyOnWrite();
        instance.clearClassName();
        return this;
      }
      public Builder setClassNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setClassNameBytes(value);
        return this;
      }

      @Override
      public int getTypeValue() {
        return instance.getTypeValue();
      }
      public Builder setTypeValue(int value) {
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      @Override
      public LifecycleType getType() {
        return instance.getType();
      }
      public Builder setType(LifecycleType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ActivityLifecycleEvent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "packageName_",
              "className_",
              "type_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002"
                + "\u0208\u0003\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ActivityLifecycleEvent> parser = PARSER;
          if (parser == null) {
            synchronized (ActivityLifecycleEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ActivityLifecycleEvent>(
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

    public enum LifecycleType
        implements Internal.EnumLite {
      ACTIVITY_CREATED(0),
      ACTIVITY_STARTED(1),
      ACTIVITY_RESUMED(2),
      ACTIVITY_PAUSED(3),
      ACTIVITY_STOPPED(4),
      ACTIVITY_SAVE_INSTANCE_STATE(5),
      ACTIVITY_DESTROYED(6),
      UNRECOGNIZED(-1),
      ;

      public static final int ACTIVITY_CREATED_VALUE = 0;
      public static final int ACTIVITY_STARTED_VALUE = 1;
      public static final int ACTIVITY_RESUMED_VALUE = 2;
      public static final int ACTIVITY_PAUSED_VALUE = 3;
      public static final int ACTIVITY_STOPPED_VALUE = 4;
      public static final int ACTIVITY_SAVE_INSTANCE_STATE_VALUE = 5;
      public static final int ACTIVITY_DESTROYED_VALUE = 6;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static LifecycleType valueOf(int value) {
        return forNumber(value);
      }

      public static LifecycleType forNumber(int value) {
        switch (value) {
          case 0: return ACTIVITY_CREATED;
          case 1: return ACTIVITY_STARTED;
          case 2: return ACTIVITY_RESUMED;
          case 3: return ACTIVITY_PAUSED;
          case 4: return ACTIVITY_STOPPED;
          case 5: return ACTIVITY_SAVE_INSTANCE_STATE;
          case 6: return ACTIVITY_DESTROYED;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<LifecycleType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          LifecycleType> internalValueMap =
            new Internal.EnumLiteMap<LifecycleType>() {
              public LifecycleType findValueByNumber(int number) {
                return LifecycleType.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return LifecycleTypeVerifier.INSTANCE;
      }

      private static final class LifecycleTypeVerifier implements 
               Internal.EnumVerifier { 
                  static final Internal.EnumVerifier           INSTANCE = new LifecycleTypeVerifier();
                  @Override
                  public boolean isInRange(int number) {
                    return LifecycleType.forNumber(number) != null;
                  }
                };

      private final int value;

      private LifecycleType(int value) {
        this.value = value;
      }

    }

    public static final int PACKAGENAME_FIELD_NUMBER = 1;
    private String packageName_;
    @Override
    public String getPackageName() {
      return packageName_;
    }
    @Override
    public ByteString
        getPackageNameBytes() {
      return ByteString.copyFromUtf8(packageName_);
    }
    private void setPackageName(
        String value) {
      value.getClass();
  
      packageName_ = value;
    }
    private void clearPackageName() {
      
      packageName_ = getDefaultInstance().getPackageName();
    }
    private void setPackageNameBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      packageName_ = value.toStringUtf8();
      
    }

    public static final int CLASSNAME_FIELD_NUMBER = 2;
    private String className_;
    @Override
    public String getClassName() {
      return className_;
    }
    @Override
    public ByteString
        getClassNameBytes() {
      return ByteString.copyFromUtf8(className_);
    }
    private void setClassName(
        String value) {
      value.getClass();
  
      className_ = value;
    }
    private void clearClassName() {
      
      className_ = getDefaultInstance().getClassName();
    }
    private void setClassNameBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      className_ = value.toStringUtf8();
      
    }

    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_;
    @Override
    public int getTypeValue() {
      return type_;
    }
    @Override
    public LifecycleType getType() {
      LifecycleType result = LifecycleType.forNumber(type_);
      return result == null ? LifecycleType.UNRECOGNIZED : result;
    }
    private void setTypeValue(int value) {
      type_ = value;
    }
    private void setType(LifecycleType value) {
      type_ = value.getNumber();
    }
    private void clearType() {
      
      type_ = 0;
    }

    public static ActivityLifecycleEvent parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ActivityLifecycleEvent parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityLifecycleEvent parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ActivityLifecycleEvent parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityLifecycleEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ActivityLifecycleEvent parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityLifecycleEvent parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ActivityLifecycleEvent parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ActivityLifecycleEvent parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ActivityLifecycleEvent parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ActivityLifecycleEvent parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ActivityLifecycleEvent parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ActivityLifecycleEvent prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }


    private static final ActivityLifecycleEvent DEFAULT_INSTANCE;
    static {
      ActivityLifecycleEvent defaultInstance = new ActivityLifecycleEvent();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ActivityLifecycleEvent.class, defaultInstance);
    }

    public static ActivityLifecycleEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ActivityLifecycleEvent> PARSER;

    public static Parser<ActivityLifecycleEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
