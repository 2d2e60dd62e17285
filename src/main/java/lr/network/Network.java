package lr.network;

import lr.utils.Utils;

public final class Network {
  private Network() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Protobuf enum {@code lr.network.MethodType}
   */
  public enum MethodType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>GET = 0;</code>
     */
    GET(0),
    /**
     * <code>HEAD = 1;</code>
     */
    HEAD(1),
    /**
     * <code>POST = 2;</code>
     */
    POST(2),
    /**
     * <code>PUT = 3;</code>
     */
    PUT(3),
    /**
     * <code>DELETE = 4;</code>
     */
    DELETE(4),
    /**
     * <code>CONNECT = 5;</code>
     */
    CONNECT(5),
    /**
     * <code>OPTIONS = 6;</code>
     */
    OPTIONS(6),
    /**
     * <code>TRACE = 7;</code>
     */
    TRACE(7),
    /**
     * <code>PATCH = 8;</code>
     */
    PATCH(8),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>GET = 0;</code>
     */
    public static final int GET_VALUE = 0;
    /**
     * <code>HEAD = 1;</code>
     */
    public static final int HEAD_VALUE = 1;
    /**
     * <code>POST = 2;</code>
     */
    public static final int POST_VALUE = 2;
    /**
     * <code>PUT = 3;</code>
     */
    public static final int PUT_VALUE = 3;
    /**
     * <code>DELETE = 4;</code>
     */
    public static final int DELETE_VALUE = 4;
    /**
     * <code>CONNECT = 5;</code>
     */
    public static final int CONNECT_VALUE = 5;
    /**
     * <code>OPTIONS = 6;</code>
     */
    public static final int OPTIONS_VALUE = 6;
    /**
     * <code>TRACE = 7;</code>
     */
    public static final int TRACE_VALUE = 7;
    /**
     * <code>PATCH = 8;</code>
     */
    public static final int PATCH_VALUE = 8;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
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
    public static MethodType valueOf(int value) {
      return forNumber(value);
    }

    public static MethodType forNumber(int value) {
      switch (value) {
        case 0: return GET;
        case 1: return HEAD;
        case 2: return POST;
        case 3: return PUT;
        case 4: return DELETE;
        case 5: return CONNECT;
        case 6: return OPTIONS;
        case 7: return TRACE;
        case 8: return PATCH;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<MethodType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        MethodType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MethodType>() {
            @Override
            public MethodType findValueByNumber(int number) {
              return MethodType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return MethodTypeVerifier.INSTANCE;
    }

    private static final class MethodTypeVerifier implements
         com.google.protobuf.Internal.EnumVerifier{
            static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new MethodTypeVerifier();
            @Override
            public boolean isInRange(int number) {
              return MethodType.forNumber(number) != null;
            }
          };

    private final int value;

    private MethodType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:lr.network.MethodType)
  }

  public interface RequestEventOrBuilder extends
      // @@protoc_insertion_point(interface_extends:lr.network.RequestEvent)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string reqId = 1;</code>
     * @return The reqId.
     */
    java.lang.String getReqId();
    /**
     * <code>string reqId = 1;</code>
     * @return The bytes for reqId.
     */
    com.google.protobuf.ByteString
        getReqIdBytes();

    /**
     * <code>string url = 2;</code>
     * @return The url.
     */
    java.lang.String getUrl();
    /**
     * <code>string url = 2;</code>
     * @return The bytes for url.
     */
    com.google.protobuf.ByteString
        getUrlBytes();

    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    int getHeadersCount();
    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    boolean containsHeaders(
        java.lang.String key);
    /**
     * Use {@link #getHeadersMap()} instead.
     */
    @java.lang.Deprecated
    java.util.Map<java.lang.String, java.lang.String>
    getHeaders();
    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    java.util.Map<java.lang.String, java.lang.String>
    getHeadersMap();
    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    java.lang.String getHeadersOrDefault(
        java.lang.String key,
        java.lang.String defaultValue);
    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    java.lang.String getHeadersOrThrow(
        java.lang.String key);

    /**
     * <code>.lr.utils.Value body = 4;</code>
     */
    boolean hasBody();
    /**
     * <code>.lr.utils.Value body = 4;</code>
     */
    Utils.Value getBody();

    /**
     * <code>.lr.network.MethodType method = 5;</code>
     * @return The enum numeric value on the wire for method.
     */
    int getMethodValue();
    /**
     * <code>.lr.network.MethodType method = 5;</code>
     * @return The method.
     */
    MethodType getMethod();

    /**
     * <code>string referrer = 6;</code>
     * @return The referrer.
     */
    java.lang.String getReferrer();
    /**
     * <code>string referrer = 6;</code>
     * @return The bytes for referrer.
     */
    com.google.protobuf.ByteString
        getReferrerBytes();

    /**
     * <code>string mode = 7;</code>
     * @return The mode.
     */
    java.lang.String getMode();
    /**
     * <code>string mode = 7;</code>
     * @return The bytes for mode.
     */
    com.google.protobuf.ByteString
        getModeBytes();

    /**
     * <code>string credentials = 8;</code>
     * @return The credentials.
     */
    java.lang.String getCredentials();
    /**
     * <code>string credentials = 8;</code>
     * @return The bytes for credentials.
     */
    com.google.protobuf.ByteString
        getCredentialsBytes();
  }
  /**
   * Protobuf type {@code lr.network.RequestEvent}
   */
  public static final class RequestEvent extends
      com.google.protobuf.GeneratedMessageLite<
          RequestEvent, RequestEvent.Builder> implements
      // @@protoc_insertion_point(message_implements:lr.network.RequestEvent)
      RequestEventOrBuilder {
    private RequestEvent() {
      reqId_ = "";
      url_ = "";
      referrer_ = "";
      mode_ = "";
      credentials_ = "";
    }
    public static final int REQID_FIELD_NUMBER = 1;
    private java.lang.String reqId_;
    /**
     * <code>string reqId = 1;</code>
     * @return The reqId.
     */
    @java.lang.Override
    public java.lang.String getReqId() {
      return reqId_;
    }
    /**
     * <code>string reqId = 1;</code>
     * @return The bytes for reqId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getReqIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(reqId_);
    }
    /**
     * <code>string reqId = 1;</code>
     * @param value The reqId to set.
     */
    private void setReqId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      reqId_ = value;
    }
    /**
     * <code>string reqId = 1;</code>
     */
    private void clearReqId() {

      reqId_ = getDefaultInstance().getReqId();
    }
    /**
     * <code>string reqId = 1;</code>
     * @param value The bytes for reqId to set.
     */
    private void setReqIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      reqId_ = value.toStringUtf8();

    }

    public static final int URL_FIELD_NUMBER = 2;
    private java.lang.String url_;
    /**
     * <code>string url = 2;</code>
     * @return The url.
     */
    @java.lang.Override
    public java.lang.String getUrl() {
      return url_;
    }
    /**
     * <code>string url = 2;</code>
     * @return The bytes for url.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(url_);
    }
    /**
     * <code>string url = 2;</code>
     * @param value The url to set.
     */
    private void setUrl(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      url_ = value;
    }
    /**
     * <code>string url = 2;</code>
     */
    private void clearUrl() {

      url_ = getDefaultInstance().getUrl();
    }
    /**
     * <code>string url = 2;</code>
     * @param value The bytes for url to set.
     */
    private void setUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      url_ = value.toStringUtf8();

    }

    public static final int HEADERS_FIELD_NUMBER = 3;
    private static final class HeadersDefaultEntryHolder {
      static final com.google.protobuf.MapEntryLite<
          java.lang.String, java.lang.String> defaultEntry =
              com.google.protobuf.MapEntryLite
              .<java.lang.String, java.lang.String>newDefaultInstance(
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "",
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "");
    }
    @SuppressWarnings("serial")
    private com.google.protobuf.MapFieldLite<
        java.lang.String, java.lang.String> headers_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetHeaders() {
      return headers_;
    }
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetMutableHeaders() {
      if (!headers_.isMutable()) {
        headers_ = headers_.mutableCopy();
      }
      return headers_;
    }
    private java.util.Map<java.lang.String, java.lang.String>
    mutableHeaders() {
      return internalGetMutableHeaders();
    }
    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    @java.lang.Override
    public int getHeadersCount() {
      return internalGetHeaders().size();
    }
    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    @java.lang.Override
    public boolean containsHeaders(
        java.lang.String key) {
      java.lang.Class<?> keyClass = key.getClass();
      return internalGetHeaders().containsKey(key);
    }
    /**
     * Use {@link #getHeadersMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getHeaders() {
      return getHeadersMap();
    }
    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    @java.lang.Override

    public java.util.Map<java.lang.String, java.lang.String> getHeadersMap() {
      return java.util.Collections.unmodifiableMap(
          internalGetHeaders());
    }
    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    @java.lang.Override

    public java.lang.String getHeadersOrDefault(
        java.lang.String key,
        java.lang.String defaultValue) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      java.util.Map<java.lang.String, java.lang.String> map =
          internalGetHeaders();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    @java.lang.Override

    public java.lang.String getHeadersOrThrow(
        java.lang.String key) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      java.util.Map<java.lang.String, java.lang.String> map =
          internalGetHeaders();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    public static final int BODY_FIELD_NUMBER = 4;
    private Utils.Value body_;
    /**
     * <code>.lr.utils.Value body = 4;</code>
     */
    @java.lang.Override
    public boolean hasBody() {
      return body_ != null;
    }
    /**
     * <code>.lr.utils.Value body = 4;</code>
     */
    @java.lang.Override
    public Utils.Value getBody() {
      return body_ == null ? Utils.Value.getDefaultInstance() : body_;
    }
    /**
     * <code>.lr.utils.Value body = 4;</code>
     */
    private void setBody(Utils.Value value) {
      value.getClass();
  body_ = value;
      
      }
    /**
     * <code>.lr.utils.Value body = 4;</code>
     */
    private void mergeBody(Utils.Value value) {
      value.getClass();
  if (body_ != null &&
          body_ != Utils.Value.getDefaultInstance()) {
        body_ =
          Utils.Value.newBuilder(body_).mergeFrom(value).buildPartial();
      } else {
        body_ = value;
      }
      
    }
    /**
     * <code>.lr.utils.Value body = 4;</code>
     */
    private void clearBody() {  body_ = null;

      
      }

    public static final int METHOD_FIELD_NUMBER = 5;
    private int method_;
    /**
     * <code>.lr.network.MethodType method = 5;</code>
     * @return The enum numeric value on the wire for method.
     */
    @java.lang.Override
    public int getMethodValue() {
      return method_;
    }
    /**
     * <code>.lr.network.MethodType method = 5;</code>
     * @return The method.
     */
    @java.lang.Override
    public MethodType getMethod() {
      MethodType result = MethodType.forNumber(method_);
      return result == null ? MethodType.UNRECOGNIZED : result;
    }
    /**
     * <code>.lr.network.MethodType method = 5;</code>
     * @param value The enum numeric value on the wire for method to set.
     */
    private void setMethodValue(int value) {
        method_ = value;
    }
    /**
     * <code>.lr.network.MethodType method = 5;</code>
     * @param value The method to set.
     */
    private void setMethod(MethodType value) {
      method_ =  value.getNumber();
      
    }
    /**
     * <code>.lr.network.MethodType method = 5;</code>
     */
    private void clearMethod() {
      
      method_ = 0;
    }

    public static final int REFERRER_FIELD_NUMBER = 6;
    private java.lang.String referrer_;
    /**
     * <code>string referrer = 6;</code>
     * @return The referrer.
     */
    @java.lang.Override
    public java.lang.String getReferrer() {
      return referrer_;
    }
    /**
     * <code>string referrer = 6;</code>
     * @return The bytes for referrer.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getReferrerBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(referrer_);
    }
    /**
     * <code>string referrer = 6;</code>
     * @param value The referrer to set.
     */
    private void setReferrer(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      referrer_ = value;
    }
    /**
     * <code>string referrer = 6;</code>
     */
    private void clearReferrer() {

      referrer_ = getDefaultInstance().getReferrer();
    }
    /**
     * <code>string referrer = 6;</code>
     * @param value The bytes for referrer to set.
     */
    private void setReferrerBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      referrer_ = value.toStringUtf8();

    }

    public static final int MODE_FIELD_NUMBER = 7;
    private java.lang.String mode_;
    /**
     * <code>string mode = 7;</code>
     * @return The mode.
     */
    @java.lang.Override
    public java.lang.String getMode() {
      return mode_;
    }
    /**
     * <code>string mode = 7;</code>
     * @return The bytes for mode.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getModeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(mode_);
    }
    /**
     * <code>string mode = 7;</code>
     * @param value The mode to set.
     */
    private void setMode(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      mode_ = value;
    }
    /**
     * <code>string mode = 7;</code>
     */
    private void clearMode() {

      mode_ = getDefaultInstance().getMode();
    }
    /**
     * <code>string mode = 7;</code>
     * @param value The bytes for mode to set.
     */
    private void setModeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      mode_ = value.toStringUtf8();

    }

    public static final int CREDENTIALS_FIELD_NUMBER = 8;
    private java.lang.String credentials_;
    /**
     * <code>string credentials = 8;</code>
     * @return The credentials.
     */
    @java.lang.Override
    public java.lang.String getCredentials() {
      return credentials_;
    }
    /**
     * <code>string credentials = 8;</code>
     * @return The bytes for credentials.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCredentialsBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(credentials_);
    }
    /**
     * <code>string credentials = 8;</code>
     * @param value The credentials to set.
     */
    private void setCredentials(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      credentials_ = value;
    }
    /**
     * <code>string credentials = 8;</code>
     */
    private void clearCredentials() {

      credentials_ = getDefaultInstance().getCredentials();
    }
    /**
     * <code>string credentials = 8;</code>
     * @param value The bytes for credentials to set.
     */
    private void setCredentialsBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      credentials_ = value.toStringUtf8();

    }

    public static RequestEvent parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RequestEvent parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RequestEvent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RequestEvent parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RequestEvent parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RequestEvent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RequestEvent parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RequestEvent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RequestEvent parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RequestEvent parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RequestEvent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RequestEvent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RequestEvent prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code lr.network.RequestEvent}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RequestEvent, Builder> implements
        // @@protoc_insertion_point(builder_implements:lr.network.RequestEvent)
        RequestEventOrBuilder {
      // Construct using lr.network.Network.RequestEvent.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string reqId = 1;</code>
       * @return The reqId.
       */
      @java.lang.Override
      public java.lang.String getReqId() {
        return instance.getReqId();
      }
      /**
       * <code>string reqId = 1;</code>
       * @return The bytes for reqId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getReqIdBytes() {
        return instance.getReqIdBytes();
      }
      /**
       * <code>string reqId = 1;</code>
       * @param value The reqId to set.
       * @return This builder for chaining.
       */
      public Builder setReqId(
          java.lang.String value) {
        copyOnWrite();
        instance.setReqId(value);
        return this;
      }
      /**
       * <code>string reqId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearReqId() {
        copyOnWrite();
        instance.clearReqId();
        return this;
      }
      /**
       * <code>string reqId = 1;</code>
       * @param value The bytes for reqId to set.
       * @return This builder for chaining.
       */
      public Builder setReqIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setReqIdBytes(value);
        return this;
      }

      /**
       * <code>string url = 2;</code>
       * @return The url.
       */
      @java.lang.Override
      public java.lang.String getUrl() {
        return instance.getUrl();
      }
      /**
       * <code>string url = 2;</code>
       * @return The bytes for url.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUrlBytes() {
        return instance.getUrlBytes();
      }
      /**
       * <code>string url = 2;</code>
       * @param value The url to set.
       * @return This builder for chaining.
       */
      public Builder setUrl(
          java.lang.String value) {
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }
      /**
       * <code>string url = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearUrl() {
        copyOnWrite();
        instance.clearUrl();
        return this;
      }
      /**
       * <code>string url = 2;</code>
       * @param value The bytes for url to set.
       * @return This builder for chaining.
       */
      public Builder setUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUrlBytes(value);
        return this;
      }


      @java.lang.Override
      public int getHeadersCount() {
        return instance.getHeadersMap().size();
      }
      /**
       * <code>map&lt;string, string&gt; headers = 3;</code>
       */
      @java.lang.Override
      public boolean containsHeaders(
          java.lang.String key) {
        java.lang.Class<?> keyClass = key.getClass();
        return instance.getHeadersMap().containsKey(key);
      }

      @java.lang.Override
      @java.lang.Deprecated
      public java.util.Map<java.lang.String, java.lang.String> getHeaders() {
        return getHeadersMap();
      }
      /**
       * <code>map&lt;string, string&gt; headers = 3;</code>
       */
      @java.lang.Override
      public java.util.Map<java.lang.String, java.lang.String> getHeadersMap() {
        return java.util.Collections.unmodifiableMap(
            instance.getHeadersMap());
      }
      /**
       * <code>map&lt;string, string&gt; headers = 3;</code>
       */

      @java.lang.Override
      public java.lang.String getHeadersOrDefault(
          java.lang.String key,
          java.lang.String defaultValue) {
        java.lang.Class<?> keyClass = key.getClass();
        java.util.Map<java.lang.String, java.lang.String> map =
            instance.getHeadersMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      /**
       * <code>map&lt;string, string&gt; headers = 3;</code>
       */
      @java.lang.Override

      public java.lang.String getHeadersOrThrow(
          java.lang.String key) {
        java.lang.Class<?> keyClass = key.getClass();
        java.util.Map<java.lang.String, java.lang.String> map =
            instance.getHeadersMap();
        if (!map.containsKey(key)) {
          throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
      }

      public Builder clearHeaders() {
        copyOnWrite();
        instance.mutableHeaders().clear();
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; headers = 3;</code>
       */
      public Builder removeHeaders(
          java.lang.String key) {
        java.lang.Class<?> keyClass = key.getClass();
        copyOnWrite();
        instance.mutableHeaders().remove(key);
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; headers = 3;</code>
       */
      public Builder putHeaders(
          java.lang.String key,
          java.lang.String value) {
        key.getClass();
        value.getClass();
        copyOnWrite();
        instance.mutableHeaders().put(key, value);
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; headers = 3;</code>
       */
      public Builder putAllHeaders(
          java.util.Map<java.lang.String, java.lang.String> values) {
        copyOnWrite();
        instance.mutableHeaders().putAll(values);
        return this;
      }

      /**
       * <code>.lr.utils.Value body = 4;</code>
       */
      @java.lang.Override
      public boolean hasBody() {
        return instance.hasBody();
      }
      /**
       * <code>.lr.utils.Value body = 4;</code>
       */
      @java.lang.Override
      public Utils.Value getBody() {
        return instance.getBody();
      }
      /**
       * <code>.lr.utils.Value body = 4;</code>
       */
      public Builder setBody(Utils.Value value) {
        copyOnWrite();
        instance.setBody(value);
        return this;
        }
      /**
       * <code>.lr.utils.Value body = 4;</code>
       */
      public Builder setBody(
          Utils.Value.Builder builderForValue) {
        copyOnWrite();
        instance.setBody(builderForValue.build());
        return this;
      }
      /**
       * <code>.lr.utils.Value body = 4;</code>
       */
      public Builder mergeBody(Utils.Value value) {
        copyOnWrite();
        instance.mergeBody(value);
        return this;
      }
      /**
       * <code>.lr.utils.Value body = 4;</code>
       */
      public Builder clearBody() { copyOnWrite();
        instance.clearBody();
        return this;
      }

      /**
       * <code>.lr.network.MethodType method = 5;</code>
       * @return The enum numeric value on the wire for method.
       */
      @java.lang.Override
      public int getMethodValue() {
        return instance.getMethodValue();
      }
      /**
       * <code>.lr.network.MethodType method = 5;</code>
       * @param value The enum numeric value on the wire for method to set.
       * @return This builder for chaining.
       */
      public Builder setMethodValue(int value) {
        copyOnWrite();
        instance.setMethodValue(value);
        return this;
      }
      /**
       * <code>.lr.network.MethodType method = 5;</code>
       * @return The method.
       */
      @java.lang.Override
      public MethodType getMethod() {
        return instance.getMethod();
      }
      /**
       * <code>.lr.network.MethodType method = 5;</code>
       * @param value The method to set.
       * @return This builder for chaining.
       */
      public Builder setMethod(MethodType value) {
        copyOnWrite();
        instance.setMethod(value);
        return this;
      }
      /**
       * <code>.lr.network.MethodType method = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearMethod() {
        copyOnWrite();
        instance.clearMethod();
        return this;
      }

      /**
       * <code>string referrer = 6;</code>
       * @return The referrer.
       */
      @java.lang.Override
      public java.lang.String getReferrer() {
        return instance.getReferrer();
      }
      /**
       * <code>string referrer = 6;</code>
       * @return The bytes for referrer.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getReferrerBytes() {
        return instance.getReferrerBytes();
      }
      /**
       * <code>string referrer = 6;</code>
       * @param value The referrer to set.
       * @return This builder for chaining.
       */
      public Builder setReferrer(
          java.lang.String value) {
        copyOnWrite();
        instance.setReferrer(value);
        return this;
      }
      /**
       * <code>string referrer = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearReferrer() {
        copyOnWrite();
        instance.clearReferrer();
        return this;
      }
      /**
       * <code>string referrer = 6;</code>
       * @param value The bytes for referrer to set.
       * @return This builder for chaining.
       */
      public Builder setReferrerBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setReferrerBytes(value);
        return this;
      }

      /**
       * <code>string mode = 7;</code>
       * @return The mode.
       */
      @java.lang.Override
      public java.lang.String getMode() {
        return instance.getMode();
      }
      /**
       * <code>string mode = 7;</code>
       * @return The bytes for mode.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getModeBytes() {
        return instance.getModeBytes();
      }
      /**
       * <code>string mode = 7;</code>
       * @param value The mode to set.
       * @return This builder for chaining.
       */
      public Builder setMode(
          java.lang.String value) {
        copyOnWrite();
        instance.setMode(value);
        return this;
      }
      /**
       * <code>string mode = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearMode() {
        copyOnWrite();
        instance.clearMode();
        return this;
      }
      /**
       * <code>string mode = 7;</code>
       * @param value The bytes for mode to set.
       * @return This builder for chaining.
       */
      public Builder setModeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setModeBytes(value);
        return this;
      }

      /**
       * <code>string credentials = 8;</code>
       * @return The credentials.
       */
      @java.lang.Override
      public java.lang.String getCredentials() {
        return instance.getCredentials();
      }
      /**
       * <code>string credentials = 8;</code>
       * @return The bytes for credentials.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCredentialsBytes() {
        return instance.getCredentialsBytes();
      }
      /**
       * <code>string credentials = 8;</code>
       * @param value The credentials to set.
       * @return This builder for chaining.
       */
      public Builder setCredentials(
          java.lang.String value) {
        copyOnWrite();
        instance.setCredentials(value);
        return this;
      }
      /**
       * <code>string credentials = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearCredentials() {
        copyOnWrite();
        instance.clearCredentials();
        return this;
      }
      /**
       * <code>string credentials = 8;</code>
       * @param value The bytes for credentials to set.
       * @return This builder for chaining.
       */
      public Builder setCredentialsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCredentialsBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:lr.network.RequestEvent)
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RequestEvent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "reqId_",
              "url_",
              "headers_",
              HeadersDefaultEntryHolder.defaultEntry,
              "body_",
              "method_",
              "referrer_",
              "mode_",
              "credentials_",
            };
            java.lang.String info =
                "\u0000\b\u0000\u0000\u0001\b\b\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u0003" +
                "2\u0004\t\u0005\f\u0006\u0208\u0007\u0208\b\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<RequestEvent> parser = PARSER;
          if (parser == null) {
            synchronized (RequestEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<RequestEvent>(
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


    // @@protoc_insertion_point(class_scope:lr.network.RequestEvent)
    private static final RequestEvent DEFAULT_INSTANCE;
    static {
      RequestEvent defaultInstance = new RequestEvent();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RequestEvent.class, defaultInstance);
    }

    public static RequestEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RequestEvent> PARSER;

    public static com.google.protobuf.Parser<RequestEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ResponseEventOrBuilder extends
      // @@protoc_insertion_point(interface_extends:lr.network.ResponseEvent)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string reqId = 1;</code>
     * @return The reqId.
     */
    java.lang.String getReqId();
    /**
     * <code>string reqId = 1;</code>
     * @return The bytes for reqId.
     */
    com.google.protobuf.ByteString
        getReqIdBytes();

    /**
     * <code>uint32 status = 2;</code>
     * @return The status.
     */
    int getStatus();

    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    int getHeadersCount();
    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    boolean containsHeaders(
        java.lang.String key);
    /**
     * Use {@link #getHeadersMap()} instead.
     */
    @java.lang.Deprecated
    java.util.Map<java.lang.String, java.lang.String>
    getHeaders();
    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    java.util.Map<java.lang.String, java.lang.String>
    getHeadersMap();
    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    java.lang.String getHeadersOrDefault(
        java.lang.String key,
        java.lang.String defaultValue);
    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    java.lang.String getHeadersOrThrow(
        java.lang.String key);

    /**
     * <code>.lr.utils.Value body = 4;</code>
     */
    boolean hasBody();
    /**
     * <code>.lr.utils.Value body = 4;</code>
     */
    Utils.Value getBody();

    /**
     * <code>string url = 5;</code>
     * @return The url.
     */
    java.lang.String getUrl();
    /**
     * <code>string url = 5;</code>
     * @return The bytes for url.
     */
    com.google.protobuf.ByteString
        getUrlBytes();

    /**
     * <code>uint32 count = 6;</code>
     * @return The count.
     */
    int getCount();

    /**
     * <code>string release = 7;</code>
     * @return The release.
     */
    java.lang.String getRelease();
    /**
     * <code>string release = 7;</code>
     * @return The bytes for release.
     */
    com.google.protobuf.ByteString
        getReleaseBytes();

    /**
     * <code>string browserUseragent = 8;</code>
     * @return The browserUseragent.
     */
    java.lang.String getBrowserUseragent();
    /**
     * <code>string browserUseragent = 8;</code>
     * @return The bytes for browserUseragent.
     */
    com.google.protobuf.ByteString
        getBrowserUseragentBytes();

    /**
     * <code>string userName = 9;</code>
     * @return The userName.
     */
    java.lang.String getUserName();
    /**
     * <code>string userName = 9;</code>
     * @return The bytes for userName.
     */
    com.google.protobuf.ByteString
        getUserNameBytes();

    /**
     * <code>string userEmail = 10;</code>
     * @return The userEmail.
     */
    java.lang.String getUserEmail();
    /**
     * <code>string userEmail = 10;</code>
     * @return The bytes for userEmail.
     */
    com.google.protobuf.ByteString
        getUserEmailBytes();

    /**
     * <code>string ip = 11;</code>
     * @return The ip.
     */
    java.lang.String getIp();
    /**
     * <code>string ip = 11;</code>
     * @return The bytes for ip.
     */
    com.google.protobuf.ByteString
        getIpBytes();

    /**
     * <code>.lr.network.MethodType method = 12;</code>
     * @return The enum numeric value on the wire for method.
     */
    int getMethodValue();
    /**
     * <code>.lr.network.MethodType method = 12;</code>
     * @return The method.
     */
    MethodType getMethod();

    /**
     * <code>double duration = 13;</code>
     * @return The duration.
     */
    double getDuration();

    /**
     * <code>string operationName = 14;</code>
     * @return The operationName.
     */
    java.lang.String getOperationName();
    /**
     * <code>string operationName = 14;</code>
     * @return The bytes for operationName.
     */
    com.google.protobuf.ByteString
        getOperationNameBytes();

    /**
     * <code>string operationType = 15;</code>
     * @return The operationType.
     */
    java.lang.String getOperationType();
    /**
     * <code>string operationType = 15;</code>
     * @return The bytes for operationType.
     */
    com.google.protobuf.ByteString
        getOperationTypeBytes();

    /**
     * <code>string browserHref = 16;</code>
     * @return The browserHref.
     */
    java.lang.String getBrowserHref();
    /**
     * <code>string browserHref = 16;</code>
     * @return The bytes for browserHref.
     */
    com.google.protobuf.ByteString
        getBrowserHrefBytes();
  }
  /**
   * Protobuf type {@code lr.network.ResponseEvent}
   */
  public static final class ResponseEvent extends
      com.google.protobuf.GeneratedMessageLite<
          ResponseEvent, ResponseEvent.Builder> implements
      // @@protoc_insertion_point(message_implements:lr.network.ResponseEvent)
      ResponseEventOrBuilder {
    private ResponseEvent() {
      reqId_ = "";
      url_ = "";
      release_ = "";
      browserUseragent_ = "";
      userName_ = "";
      userEmail_ = "";
      ip_ = "";
      operationName_ = "";
      operationType_ = "";
      browserHref_ = "";
    }
    public static final int REQID_FIELD_NUMBER = 1;
    private java.lang.String reqId_;
    /**
     * <code>string reqId = 1;</code>
     * @return The reqId.
     */
    @java.lang.Override
    public java.lang.String getReqId() {
      return reqId_;
    }
    /**
     * <code>string reqId = 1;</code>
     * @return The bytes for reqId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getReqIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(reqId_);
    }
    /**
     * <code>string reqId = 1;</code>
     * @param value The reqId to set.
     */
    private void setReqId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      reqId_ = value;
    }
    /**
     * <code>string reqId = 1;</code>
     */
    private void clearReqId() {

      reqId_ = getDefaultInstance().getReqId();
    }
    /**
     * <code>string reqId = 1;</code>
     * @param value The bytes for reqId to set.
     */
    private void setReqIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      reqId_ = value.toStringUtf8();

    }

    public static final int STATUS_FIELD_NUMBER = 2;
    private int status_;
    /**
     * <code>uint32 status = 2;</code>
     * @return The status.
     */
    @java.lang.Override
    public int getStatus() {
      return status_;
    }
    /**
     * <code>uint32 status = 2;</code>
     * @param value The status to set.
     */
    private void setStatus(int value) {
      
      status_ = value;
    }
    /**
     * <code>uint32 status = 2;</code>
     */
    private void clearStatus() {
      
      status_ = 0;
    }

    public static final int HEADERS_FIELD_NUMBER = 3;
    private static final class HeadersDefaultEntryHolder {
      static final com.google.protobuf.MapEntryLite<
          java.lang.String, java.lang.String> defaultEntry =
              com.google.protobuf.MapEntryLite
              .<java.lang.String, java.lang.String>newDefaultInstance(
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "",
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "");
    }
    @SuppressWarnings("serial")
    private com.google.protobuf.MapFieldLite<
        java.lang.String, java.lang.String> headers_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetHeaders() {
      return headers_;
    }
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetMutableHeaders() {
      if (!headers_.isMutable()) {
        headers_ = headers_.mutableCopy();
      }
      return headers_;
    }
    private java.util.Map<java.lang.String, java.lang.String>
    mutableHeaders() {
      return internalGetMutableHeaders();
    }
    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    @java.lang.Override
    public int getHeadersCount() {
      return internalGetHeaders().size();
    }
    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    @java.lang.Override
    public boolean containsHeaders(
        java.lang.String key) {
      java.lang.Class<?> keyClass = key.getClass();
      return internalGetHeaders().containsKey(key);
    }
    /**
     * Use {@link #getHeadersMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getHeaders() {
      return getHeadersMap();
    }
    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    @java.lang.Override

    public java.util.Map<java.lang.String, java.lang.String> getHeadersMap() {
      return java.util.Collections.unmodifiableMap(
          internalGetHeaders());
    }
    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    @java.lang.Override

    public java.lang.String getHeadersOrDefault(
        java.lang.String key,
        java.lang.String defaultValue) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      java.util.Map<java.lang.String, java.lang.String> map =
          internalGetHeaders();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; headers = 3;</code>
     */
    @java.lang.Override

    public java.lang.String getHeadersOrThrow(
        java.lang.String key) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      java.util.Map<java.lang.String, java.lang.String> map =
          internalGetHeaders();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    public static final int BODY_FIELD_NUMBER = 4;
    private Utils.Value body_;
    /**
     * <code>.lr.utils.Value body = 4;</code>
     */
    @java.lang.Override
    public boolean hasBody() {
      return body_ != null;
    }
    /**
     * <code>.lr.utils.Value body = 4;</code>
     */
    @java.lang.Override
    public Utils.Value getBody() {
      return body_ == null ? Utils.Value.getDefaultInstance() : body_;
    }
    /**
     * <code>.lr.utils.Value body = 4;</code>
     */
    private void setBody(Utils.Value value) {
      value.getClass();
  body_ = value;
      
      }
    /**
     * <code>.lr.utils.Value body = 4;</code>
     */
    private void mergeBody(Utils.Value value) {
      value.getClass();
  if (body_ != null &&
          body_ != Utils.Value.getDefaultInstance()) {
        body_ =
          Utils.Value.newBuilder(body_).mergeFrom(value).buildPartial();
      } else {
        body_ = value;
      }
      
    }
    /**
     * <code>.lr.utils.Value body = 4;</code>
     */
    private void clearBody() {  body_ = null;

      
      }

    public static final int URL_FIELD_NUMBER = 5;
    private java.lang.String url_;
    /**
     * <code>string url = 5;</code>
     * @return The url.
     */
    @java.lang.Override
    public java.lang.String getUrl() {
      return url_;
    }
    /**
     * <code>string url = 5;</code>
     * @return The bytes for url.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(url_);
    }
    /**
     * <code>string url = 5;</code>
     * @param value The url to set.
     */
    private void setUrl(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      url_ = value;
    }
    /**
     * <code>string url = 5;</code>
     */
    private void clearUrl() {

      url_ = getDefaultInstance().getUrl();
    }
    /**
     * <code>string url = 5;</code>
     * @param value The bytes for url to set.
     */
    private void setUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      url_ = value.toStringUtf8();

    }

    public static final int COUNT_FIELD_NUMBER = 6;
    private int count_;
    /**
     * <code>uint32 count = 6;</code>
     * @return The count.
     */
    @java.lang.Override
    public int getCount() {
      return count_;
    }
    /**
     * <code>uint32 count = 6;</code>
     * @param value The count to set.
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

    public static final int RELEASE_FIELD_NUMBER = 7;
    private java.lang.String release_;
    /**
     * <code>string release = 7;</code>
     * @return The release.
     */
    @java.lang.Override
    public java.lang.String getRelease() {
      return release_;
    }
    /**
     * <code>string release = 7;</code>
     * @return The bytes for release.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getReleaseBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(release_);
    }
    /**
     * <code>string release = 7;</code>
     * @param value The release to set.
     */
    private void setRelease(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      release_ = value;
    }
    /**
     * <code>string release = 7;</code>
     */
    private void clearRelease() {

      release_ = getDefaultInstance().getRelease();
    }
    /**
     * <code>string release = 7;</code>
     * @param value The bytes for release to set.
     */
    private void setReleaseBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      release_ = value.toStringUtf8();

    }

    public static final int BROWSERUSERAGENT_FIELD_NUMBER = 8;
    private java.lang.String browserUseragent_;
    /**
     * <code>string browserUseragent = 8;</code>
     * @return The browserUseragent.
     */
    @java.lang.Override
    public java.lang.String getBrowserUseragent() {
      return browserUseragent_;
    }
    /**
     * <code>string browserUseragent = 8;</code>
     * @return The bytes for browserUseragent.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBrowserUseragentBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(browserUseragent_);
    }
    /**
     * <code>string browserUseragent = 8;</code>
     * @param value The browserUseragent to set.
     */
    private void setBrowserUseragent(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      browserUseragent_ = value;
    }
    /**
     * <code>string browserUseragent = 8;</code>
     */
    private void clearBrowserUseragent() {

      browserUseragent_ = getDefaultInstance().getBrowserUseragent();
    }
    /**
     * <code>string browserUseragent = 8;</code>
     * @param value The bytes for browserUseragent to set.
     */
    private void setBrowserUseragentBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      browserUseragent_ = value.toStringUtf8();

    }

    public static final int USERNAME_FIELD_NUMBER = 9;
    private java.lang.String userName_;
    /**
     * <code>string userName = 9;</code>
     * @return The userName.
     */
    @java.lang.Override
    public java.lang.String getUserName() {
      return userName_;
    }
    /**
     * <code>string userName = 9;</code>
     * @return The bytes for userName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userName_);
    }
    /**
     * <code>string userName = 9;</code>
     * @param value The userName to set.
     */
    private void setUserName(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      userName_ = value;
    }
    /**
     * <code>string userName = 9;</code>
     */
    private void clearUserName() {

      userName_ = getDefaultInstance().getUserName();
    }
    /**
     * <code>string userName = 9;</code>
     * @param value The bytes for userName to set.
     */
    private void setUserNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      userName_ = value.toStringUtf8();

    }

    public static final int USEREMAIL_FIELD_NUMBER = 10;
    private java.lang.String userEmail_;
    /**
     * <code>string userEmail = 10;</code>
     * @return The userEmail.
     */
    @java.lang.Override
    public java.lang.String getUserEmail() {
      return userEmail_;
    }
    /**
     * <code>string userEmail = 10;</code>
     * @return The bytes for userEmail.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserEmailBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userEmail_);
    }
    /**
     * <code>string userEmail = 10;</code>
     * @param value The userEmail to set.
     */
    private void setUserEmail(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      userEmail_ = value;
    }
    /**
     * <code>string userEmail = 10;</code>
     */
    private void clearUserEmail() {

      userEmail_ = getDefaultInstance().getUserEmail();
    }
    /**
     * <code>string userEmail = 10;</code>
     * @param value The bytes for userEmail to set.
     */
    private void setUserEmailBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      userEmail_ = value.toStringUtf8();

    }

    public static final int IP_FIELD_NUMBER = 11;
    private java.lang.String ip_;
    /**
     * <code>string ip = 11;</code>
     * @return The ip.
     */
    @java.lang.Override
    public java.lang.String getIp() {
      return ip_;
    }
    /**
     * <code>string ip = 11;</code>
     * @return The bytes for ip.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIpBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(ip_);
    }
    /**
     * <code>string ip = 11;</code>
     * @param value The ip to set.
     */
    private void setIp(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      ip_ = value;
    }
    /**
     * <code>string ip = 11;</code>
     */
    private void clearIp() {

      ip_ = getDefaultInstance().getIp();
    }
    /**
     * <code>string ip = 11;</code>
     * @param value The bytes for ip to set.
     */
    private void setIpBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ip_ = value.toStringUtf8();

    }

    public static final int METHOD_FIELD_NUMBER = 12;
    private int method_;
    /**
     * <code>.lr.network.MethodType method = 12;</code>
     * @return The enum numeric value on the wire for method.
     */
    @java.lang.Override
    public int getMethodValue() {
      return method_;
    }
    /**
     * <code>.lr.network.MethodType method = 12;</code>
     * @return The method.
     */
    @java.lang.Override
    public MethodType getMethod() {
      MethodType result = MethodType.forNumber(method_);
      return result == null ? MethodType.UNRECOGNIZED : result;
    }
    /**
     * <code>.lr.network.MethodType method = 12;</code>
     * @param value The enum numeric value on the wire for method to set.
     */
    private void setMethodValue(int value) {
        method_ = value;
    }
    /**
     * <code>.lr.network.MethodType method = 12;</code>
     * @param value The method to set.
     */
    private void setMethod(MethodType value) {
      method_ =  value.getNumber();
      
    }
    /**
     * <code>.lr.network.MethodType method = 12;</code>
     */
    private void clearMethod() {
      
      method_ = 0;
    }

    public static final int DURATION_FIELD_NUMBER = 13;
    private double duration_;
    /**
     * <code>double duration = 13;</code>
     * @return The duration.
     */
    @java.lang.Override
    public double getDuration() {
      return duration_;
    }
    /**
     * <code>double duration = 13;</code>
     * @param value The duration to set.
     */
    private void setDuration(double value) {
      
      duration_ = value;
    }
    /**
     * <code>double duration = 13;</code>
     */
    private void clearDuration() {
      
      duration_ = 0D;
    }

    public static final int OPERATIONNAME_FIELD_NUMBER = 14;
    private java.lang.String operationName_;
    /**
     * <code>string operationName = 14;</code>
     * @return The operationName.
     */
    @java.lang.Override
    public java.lang.String getOperationName() {
      return operationName_;
    }
    /**
     * <code>string operationName = 14;</code>
     * @return The bytes for operationName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOperationNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(operationName_);
    }
    /**
     * <code>string operationName = 14;</code>
     * @param value The operationName to set.
     */
    private void setOperationName(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      operationName_ = value;
    }
    /**
     * <code>string operationName = 14;</code>
     */
    private void clearOperationName() {

      operationName_ = getDefaultInstance().getOperationName();
    }
    /**
     * <code>string operationName = 14;</code>
     * @param value The bytes for operationName to set.
     */
    private void setOperationNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      operationName_ = value.toStringUtf8();

    }

    public static final int OPERATIONTYPE_FIELD_NUMBER = 15;
    private java.lang.String operationType_;
    /**
     * <code>string operationType = 15;</code>
     * @return The operationType.
     */
    @java.lang.Override
    public java.lang.String getOperationType() {
      return operationType_;
    }
    /**
     * <code>string operationType = 15;</code>
     * @return The bytes for operationType.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOperationTypeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(operationType_);
    }
    /**
     * <code>string operationType = 15;</code>
     * @param value The operationType to set.
     */
    private void setOperationType(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      operationType_ = value;
    }
    /**
     * <code>string operationType = 15;</code>
     */
    private void clearOperationType() {

      operationType_ = getDefaultInstance().getOperationType();
    }
    /**
     * <code>string operationType = 15;</code>
     * @param value The bytes for operationType to set.
     */
    private void setOperationTypeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      operationType_ = value.toStringUtf8();

    }

    public static final int BROWSERHREF_FIELD_NUMBER = 16;
    private java.lang.String browserHref_;
    /**
     * <code>string browserHref = 16;</code>
     * @return The browserHref.
     */
    @java.lang.Override
    public java.lang.String getBrowserHref() {
      return browserHref_;
    }
    /**
     * <code>string browserHref = 16;</code>
     * @return The bytes for browserHref.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBrowserHrefBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(browserHref_);
    }
    /**
     * <code>string browserHref = 16;</code>
     * @param value The browserHref to set.
     */
    private void setBrowserHref(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      browserHref_ = value;
    }
    /**
     * <code>string browserHref = 16;</code>
     */
    private void clearBrowserHref() {

      browserHref_ = getDefaultInstance().getBrowserHref();
    }
    /**
     * <code>string browserHref = 16;</code>
     * @param value The bytes for browserHref to set.
     */
    private void setBrowserHrefBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      browserHref_ = value.toStringUtf8();

    }

    public static ResponseEvent parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ResponseEvent parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ResponseEvent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ResponseEvent parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ResponseEvent parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ResponseEvent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ResponseEvent parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ResponseEvent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ResponseEvent parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ResponseEvent parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ResponseEvent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ResponseEvent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ResponseEvent prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code lr.network.ResponseEvent}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ResponseEvent, Builder> implements
        // @@protoc_insertion_point(builder_implements:lr.network.ResponseEvent)
        ResponseEventOrBuilder {
      // Construct using lr.network.Network.ResponseEvent.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string reqId = 1;</code>
       * @return The reqId.
       */
      @java.lang.Override
      public java.lang.String getReqId() {
        return instance.getReqId();
      }
      /**
       * <code>string reqId = 1;</code>
       * @return The bytes for reqId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getReqIdBytes() {
        return instance.getReqIdBytes();
      }
      /**
       * <code>string reqId = 1;</code>
       * @param value The reqId to set.
       * @return This builder for chaining.
       */
      public Builder setReqId(
          java.lang.String value) {
        copyOnWrite();
        instance.setReqId(value);
        return this;
      }
      /**
       * <code>string reqId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearReqId() {
        copyOnWrite();
        instance.clearReqId();
        return this;
      }
      /**
       * <code>string reqId = 1;</code>
       * @param value The bytes for reqId to set.
       * @return This builder for chaining.
       */
      public Builder setReqIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setReqIdBytes(value);
        return this;
      }

      /**
       * <code>uint32 status = 2;</code>
       * @return The status.
       */
      @java.lang.Override
      public int getStatus() {
        return instance.getStatus();
      }
      /**
       * <code>uint32 status = 2;</code>
       * @param value The status to set.
       * @return This builder for chaining.
       */
      public Builder setStatus(int value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      /**
       * <code>uint32 status = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }


      @java.lang.Override
      public int getHeadersCount() {
        return instance.getHeadersMap().size();
      }
      /**
       * <code>map&lt;string, string&gt; headers = 3;</code>
       */
      @java.lang.Override
      public boolean containsHeaders(
          java.lang.String key) {
        java.lang.Class<?> keyClass = key.getClass();
        return instance.getHeadersMap().containsKey(key);
      }

      @java.lang.Override
      @java.lang.Deprecated
      public java.util.Map<java.lang.String, java.lang.String> getHeaders() {
        return getHeadersMap();
      }
      /**
       * <code>map&lt;string, string&gt; headers = 3;</code>
       */
      @java.lang.Override
      public java.util.Map<java.lang.String, java.lang.String> getHeadersMap() {
        return java.util.Collections.unmodifiableMap(
            instance.getHeadersMap());
      }
      /**
       * <code>map&lt;string, string&gt; headers = 3;</code>
       */

      @java.lang.Override
      public java.lang.String getHeadersOrDefault(
          java.lang.String key,
          java.lang.String defaultValue) {
        java.lang.Class<?> keyClass = key.getClass();
        java.util.Map<java.lang.String, java.lang.String> map =
            instance.getHeadersMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      /**
       * <code>map&lt;string, string&gt; headers = 3;</code>
       */
      @java.lang.Override

      public java.lang.String getHeadersOrThrow(
          java.lang.String key) {
        java.lang.Class<?> keyClass = key.getClass();
        java.util.Map<java.lang.String, java.lang.String> map =
            instance.getHeadersMap();
        if (!map.containsKey(key)) {
          throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
      }

      public Builder clearHeaders() {
        copyOnWrite();
        instance.mutableHeaders().clear();
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; headers = 3;</code>
       */
      public Builder removeHeaders(
          java.lang.String key) {
        java.lang.Class<?> keyClass = key.getClass();
        copyOnWrite();
        instance.mutableHeaders().remove(key);
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; headers = 3;</code>
       */
      public Builder putHeaders(
          java.lang.String key,
          java.lang.String value) {
        key.getClass();
        value.getClass();
        copyOnWrite();
        instance.mutableHeaders().put(key, value);
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; headers = 3;</code>
       */
      public Builder putAllHeaders(
          java.util.Map<java.lang.String, java.lang.String> values) {
        copyOnWrite();
        instance.mutableHeaders().putAll(values);
        return this;
      }

      /**
       * <code>.lr.utils.Value body = 4;</code>
       */
      @java.lang.Override
      public boolean hasBody() {
        return instance.hasBody();
      }
      /**
       * <code>.lr.utils.Value body = 4;</code>
       */
      @java.lang.Override
      public Utils.Value getBody() {
        return instance.getBody();
      }
      /**
       * <code>.lr.utils.Value body = 4;</code>
       */
      public Builder setBody(Utils.Value value) {
        copyOnWrite();
        instance.setBody(value);
        return this;
        }
      /**
       * <code>.lr.utils.Value body = 4;</code>
       */
      public Builder setBody(
          Utils.Value.Builder builderForValue) {
        copyOnWrite();
        instance.setBody(builderForValue.build());
        return this;
      }
      /**
       * <code>.lr.utils.Value body = 4;</code>
       */
      public Builder mergeBody(Utils.Value value) {
        copyOnWrite();
        instance.mergeBody(value);
        return this;
      }
      /**
       * <code>.lr.utils.Value body = 4;</code>
       */
      public Builder clearBody() { copyOnWrite();
        instance.clearBody();
        return this;
      }

      /**
       * <code>string url = 5;</code>
       * @return The url.
       */
      @java.lang.Override
      public java.lang.String getUrl() {
        return instance.getUrl();
      }
      /**
       * <code>string url = 5;</code>
       * @return The bytes for url.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUrlBytes() {
        return instance.getUrlBytes();
      }
      /**
       * <code>string url = 5;</code>
       * @param value The url to set.
       * @return This builder for chaining.
       */
      public Builder setUrl(
          java.lang.String value) {
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }
      /**
       * <code>string url = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearUrl() {
        copyOnWrite();
        instance.clearUrl();
        return this;
      }
      /**
       * <code>string url = 5;</code>
       * @param value The bytes for url to set.
       * @return This builder for chaining.
       */
      public Builder setUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUrlBytes(value);
        return this;
      }

      /**
       * <code>uint32 count = 6;</code>
       * @return The count.
       */
      @java.lang.Override
      public int getCount() {
        return instance.getCount();
      }
      /**
       * <code>uint32 count = 6;</code>
       * @param value The count to set.
       * @return This builder for chaining.
       */
      public Builder setCount(int value) {
        copyOnWrite();
        instance.setCount(value);
        return this;
      }
      /**
       * <code>uint32 count = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearCount() {
        copyOnWrite();
        instance.clearCount();
        return this;
      }

      /**
       * <code>string release = 7;</code>
       * @return The release.
       */
      @java.lang.Override
      public java.lang.String getRelease() {
        return instance.getRelease();
      }
      /**
       * <code>string release = 7;</code>
       * @return The bytes for release.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getReleaseBytes() {
        return instance.getReleaseBytes();
      }
      /**
       * <code>string release = 7;</code>
       * @param value The release to set.
       * @return This builder for chaining.
       */
      public Builder setRelease(
          java.lang.String value) {
        copyOnWrite();
        instance.setRelease(value);
        return this;
      }
      /**
       * <code>string release = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearRelease() {
        copyOnWrite();
        instance.clearRelease();
        return this;
      }
      /**
       * <code>string release = 7;</code>
       * @param value The bytes for release to set.
       * @return This builder for chaining.
       */
      public Builder setReleaseBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setReleaseBytes(value);
        return this;
      }

      /**
       * <code>string browserUseragent = 8;</code>
       * @return The browserUseragent.
       */
      @java.lang.Override
      public java.lang.String getBrowserUseragent() {
        return instance.getBrowserUseragent();
      }
      /**
       * <code>string browserUseragent = 8;</code>
       * @return The bytes for browserUseragent.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBrowserUseragentBytes() {
        return instance.getBrowserUseragentBytes();
      }
      /**
       * <code>string browserUseragent = 8;</code>
       * @param value The browserUseragent to set.
       * @return This builder for chaining.
       */
      public Builder setBrowserUseragent(
          java.lang.String value) {
        copyOnWrite();
        instance.setBrowserUseragent(value);
        return this;
      }
      /**
       * <code>string browserUseragent = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearBrowserUseragent() {
        copyOnWrite();
        instance.clearBrowserUseragent();
        return this;
      }
      /**
       * <code>string browserUseragent = 8;</code>
       * @param value The bytes for browserUseragent to set.
       * @return This builder for chaining.
       */
      public Builder setBrowserUseragentBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBrowserUseragentBytes(value);
        return this;
      }

      /**
       * <code>string userName = 9;</code>
       * @return The userName.
       */
      @java.lang.Override
      public java.lang.String getUserName() {
        return instance.getUserName();
      }
      /**
       * <code>string userName = 9;</code>
       * @return The bytes for userName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUserNameBytes() {
        return instance.getUserNameBytes();
      }
      /**
       * <code>string userName = 9;</code>
       * @param value The userName to set.
       * @return This builder for chaining.
       */
      public Builder setUserName(
          java.lang.String value) {
        copyOnWrite();
        instance.setUserName(value);
        return this;
      }
      /**
       * <code>string userName = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearUserName() {
        copyOnWrite();
        instance.clearUserName();
        return this;
      }
      /**
       * <code>string userName = 9;</code>
       * @param value The bytes for userName to set.
       * @return This builder for chaining.
       */
      public Builder setUserNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserNameBytes(value);
        return this;
      }

      /**
       * <code>string userEmail = 10;</code>
       * @return The userEmail.
       */
      @java.lang.Override
      public java.lang.String getUserEmail() {
        return instance.getUserEmail();
      }
      /**
       * <code>string userEmail = 10;</code>
       * @return The bytes for userEmail.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUserEmailBytes() {
        return instance.getUserEmailBytes();
      }
      /**
       * <code>string userEmail = 10;</code>
       * @param value The userEmail to set.
       * @return This builder for chaining.
       */
      public Builder setUserEmail(
          java.lang.String value) {
        copyOnWrite();
        instance.setUserEmail(value);
        return this;
      }
      /**
       * <code>string userEmail = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearUserEmail() {
        copyOnWrite();
        instance.clearUserEmail();
        return this;
      }
      /**
       * <code>string userEmail = 10;</code>
       * @param value The bytes for userEmail to set.
       * @return This builder for chaining.
       */
      public Builder setUserEmailBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserEmailBytes(value);
        return this;
      }

      /**
       * <code>string ip = 11;</code>
       * @return The ip.
       */
      @java.lang.Override
      public java.lang.String getIp() {
        return instance.getIp();
      }
      /**
       * <code>string ip = 11;</code>
       * @return The bytes for ip.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIpBytes() {
        return instance.getIpBytes();
      }
      /**
       * <code>string ip = 11;</code>
       * @param value The ip to set.
       * @return This builder for chaining.
       */
      public Builder setIp(
          java.lang.String value) {
        copyOnWrite();
        instance.setIp(value);
        return this;
      }
      /**
       * <code>string ip = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearIp() {
        copyOnWrite();
        instance.clearIp();
        return this;
      }
      /**
       * <code>string ip = 11;</code>
       * @param value The bytes for ip to set.
       * @return This builder for chaining.
       */
      public Builder setIpBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIpBytes(value);
        return this;
      }

      /**
       * <code>.lr.network.MethodType method = 12;</code>
       * @return The enum numeric value on the wire for method.
       */
      @java.lang.Override
      public int getMethodValue() {
        return instance.getMethodValue();
      }
      /**
       * <code>.lr.network.MethodType method = 12;</code>
       * @param value The enum numeric value on the wire for method to set.
       * @return This builder for chaining.
       */
      public Builder setMethodValue(int value) {
        copyOnWrite();
        instance.setMethodValue(value);
        return this;
      }
      /**
       * <code>.lr.network.MethodType method = 12;</code>
       * @return The method.
       */
      @java.lang.Override
      public MethodType getMethod() {
        return instance.getMethod();
      }
      /**
       * <code>.lr.network.MethodType method = 12;</code>
       * @param value The method to set.
       * @return This builder for chaining.
       */
      public Builder setMethod(MethodType value) {
        copyOnWrite();
        instance.setMethod(value);
        return this;
      }
      /**
       * <code>.lr.network.MethodType method = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearMethod() {
        copyOnWrite();
        instance.clearMethod();
        return this;
      }

      /**
       * <code>double duration = 13;</code>
       * @return The duration.
       */
      @java.lang.Override
      public double getDuration() {
        return instance.getDuration();
      }
      /**
       * <code>double duration = 13;</code>
       * @param value The duration to set.
       * @return This builder for chaining.
       */
      public Builder setDuration(double value) {
        copyOnWrite();
        instance.setDuration(value);
        return this;
      }
      /**
       * <code>double duration = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearDuration() {
        copyOnWrite();
        instance.clearDuration();
        return this;
      }

      /**
       * <code>string operationName = 14;</code>
       * @return The operationName.
       */
      @java.lang.Override
      public java.lang.String getOperationName() {
        return instance.getOperationName();
      }
      /**
       * <code>string operationName = 14;</code>
       * @return The bytes for operationName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getOperationNameBytes() {
        return instance.getOperationNameBytes();
      }
      /**
       * <code>string operationName = 14;</code>
       * @param value The operationName to set.
       * @return This builder for chaining.
       */
      public Builder setOperationName(
          java.lang.String value) {
        copyOnWrite();
        instance.setOperationName(value);
        return this;
      }
      /**
       * <code>string operationName = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearOperationName() {
        copyOnWrite();
        instance.clearOperationName();
        return this;
      }
      /**
       * <code>string operationName = 14;</code>
       * @param value The bytes for operationName to set.
       * @return This builder for chaining.
       */
      public Builder setOperationNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOperationNameBytes(value);
        return this;
      }

      /**
       * <code>string operationType = 15;</code>
       * @return The operationType.
       */
      @java.lang.Override
      public java.lang.String getOperationType() {
        return instance.getOperationType();
      }
      /**
       * <code>string operationType = 15;</code>
       * @return The bytes for operationType.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getOperationTypeBytes() {
        return instance.getOperationTypeBytes();
      }
      /**
       * <code>string operationType = 15;</code>
       * @param value The operationType to set.
       * @return This builder for chaining.
       */
      public Builder setOperationType(
          java.lang.String value) {
        copyOnWrite();
        instance.setOperationType(value);
        return this;
      }
      /**
       * <code>string operationType = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearOperationType() {
        copyOnWrite();
        instance.clearOperationType();
        return this;
      }
      /**
       * <code>string operationType = 15;</code>
       * @param value The bytes for operationType to set.
       * @return This builder for chaining.
       */
      public Builder setOperationTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOperationTypeBytes(value);
        return this;
      }

      /**
       * <code>string browserHref = 16;</code>
       * @return The browserHref.
       */
      @java.lang.Override
      public java.lang.String getBrowserHref() {
        return instance.getBrowserHref();
      }
      /**
       * <code>string browserHref = 16;</code>
       * @return The bytes for browserHref.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBrowserHrefBytes() {
        return instance.getBrowserHrefBytes();
      }
      /**
       * <code>string browserHref = 16;</code>
       * @param value The browserHref to set.
       * @return This builder for chaining.
       */
      public Builder setBrowserHref(
          java.lang.String value) {
        copyOnWrite();
        instance.setBrowserHref(value);
        return this;
      }
      /**
       * <code>string browserHref = 16;</code>
       * @return This builder for chaining.
       */
      public Builder clearBrowserHref() {
        copyOnWrite();
        instance.clearBrowserHref();
        return this;
      }
      /**
       * <code>string browserHref = 16;</code>
       * @param value The bytes for browserHref to set.
       * @return This builder for chaining.
       */
      public Builder setBrowserHrefBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBrowserHrefBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:lr.network.ResponseEvent)
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ResponseEvent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "reqId_",
              "status_",
              "headers_",
              HeadersDefaultEntryHolder.defaultEntry,
              "body_",
              "url_",
              "count_",
              "release_",
              "browserUseragent_",
              "userName_",
              "userEmail_",
              "ip_",
              "method_",
              "duration_",
              "operationName_",
              "operationType_",
              "browserHref_",
            };
            java.lang.String info =
                "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0001\u0000\u0000\u0001\u0208\u0002\u000b\u0003" +
                "2\u0004\t\u0005\u0208\u0006\u000b\u0007\u0208\b\u0208\t\u0208\n\u0208\u000b\u0208\f\f\r" +
                "\u0000\u000e\u0208\u000f\u0208\u0010\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ResponseEvent> parser = PARSER;
          if (parser == null) {
            synchronized (ResponseEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ResponseEvent>(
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


    // @@protoc_insertion_point(class_scope:lr.network.ResponseEvent)
    private static final ResponseEvent DEFAULT_INSTANCE;
    static {
      ResponseEvent defaultInstance = new ResponseEvent();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ResponseEvent.class, defaultInstance);
    }

    public static ResponseEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ResponseEvent> PARSER;

    public static com.google.protobuf.Parser<ResponseEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PerfResourceEventOrBuilder extends
      // @@protoc_insertion_point(interface_extends:lr.network.PerfResourceEvent)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string url = 1;</code>
     * @return The url.
     */
    java.lang.String getUrl();
    /**
     * <code>string url = 1;</code>
     * @return The bytes for url.
     */
    com.google.protobuf.ByteString
        getUrlBytes();

    /**
     * <code>double startTime = 2;</code>
     * @return The startTime.
     */
    double getStartTime();

    /**
     * <code>double duration = 3;</code>
     * @return The duration.
     */
    double getDuration();

    /**
     * <code>.lr.network.PerfResourceEvent.InitiatorType initiatorType = 4;</code>
     * @return The enum numeric value on the wire for initiatorType.
     */
    int getInitiatorTypeValue();
    /**
     * <code>.lr.network.PerfResourceEvent.InitiatorType initiatorType = 4;</code>
     * @return The initiatorType.
     */
    PerfResourceEvent.InitiatorType getInitiatorType();

    /**
     * <code>uint32 status = 5;</code>
     * @return The status.
     */
    int getStatus();

    /**
     * <code>bool failed = 6;</code>
     * @return The failed.
     */
    boolean getFailed();

    /**
     * <code>uint64 transferSize = 7;</code>
     * @return The transferSize.
     */
    long getTransferSize();
  }
  /**
   * Protobuf type {@code lr.network.PerfResourceEvent}
   */
  public static final class PerfResourceEvent extends
      com.google.protobuf.GeneratedMessageLite<
          PerfResourceEvent, PerfResourceEvent.Builder> implements
      // @@protoc_insertion_point(message_implements:lr.network.PerfResourceEvent)
      PerfResourceEventOrBuilder {
    private PerfResourceEvent() {
      url_ = "";
    }
    public final static class Builder extends
    com.google.protobuf.GeneratedMessageLite.Builder<
    PerfResourceEvent, Builder>
    implements PerfResourceEventOrBuilder {
    // Construct using lr.network.Network.PerfResourceEvent.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    

    /**
     * <code>string url = 1;</code>
     * @return The url.
     */
    @java.lang.Override
    public java.lang.String getUrl() {
      return instance.getUrl();
    }
    /**
     * <code>string url = 1;</code>
     * @return The bytes for url.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUrlBytes() {
      return instance.getUrlBytes();
    }
    /**
     * <code>string url = 1;</code>
     * @param value The url to set.
     * @return This builder for chaining.
     */
    public Builder setUrl(
        java.lang.String value) {
      copyOnWrite();
      instance.setUrl(value);
      return this;
    }
    /**
     * <code>string url = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearUrl() {
      copyOnWrite();
      instance.clearUrl();
      return this;
    }
    /**
     * <code>string url = 1;</code>
     * @param value The bytes for url to set.
     * @return This builder for chaining.
     */
    public Builder setUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUrlBytes(value);
      return this;
    }

    /**
     * <code>double startTime = 2;</code>
     * @return The startTime.
     */
    @java.lang.Override
    public double getStartTime() {
      return instance.getStartTime();
    }
    /**
     * <code>double startTime = 2;</code>
     * @param value The startTime to set.
     * @return This builder for chaining.
     */
    public Builder setStartTime(double value) {
      copyOnWrite();
      instance.setStartTime(value);
      return this;
    }
    /**
     * <code>double startTime = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearStartTime() {
      copyOnWrite();
      instance.clearStartTime();
      return this;
    }

    /**
     * <code>double duration = 3;</code>
     * @return The duration.
     */
    @java.lang.Override
    public double getDuration() {
      return instance.getDuration();
    }
    /**
     * <code>double duration = 3;</code>
     * @param value The duration to set.
     * @return This builder for chaining.
     */
    public Builder setDuration(double value) {
      copyOnWrite();
      instance.setDuration(value);
      return this;
    }
    /**
     * <code>double duration = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearDuration() {
      copyOnWrite();
      instance.clearDuration();
      return this;
    }

    /**
     * <code>.lr.network.PerfResourceEvent.InitiatorType initiatorType = 4;</code>
     * @return The enum numeric value on the wire for initiatorType.
     */
    @java.lang.Override
    public int getInitiatorTypeValue() {
      return instance.getInitiatorTypeValue();
    }
    /**
     * <code>.lr.network.PerfResourceEvent.InitiatorType initiatorType = 4;</code>
     * @param value The enum numeric value on the wire for initiatorType to set.
     * @return This builder for chaining.
     */
    public Builder setInitiatorTypeValue(int value) {
      copyOnWrite();
      instance.setInitiatorTypeValue(value);
      return this;
    }
    /**
     * <code>.lr.network.PerfResourceEvent.InitiatorType initiatorType = 4;</code>
     * @return The initiatorType.
     */
    @java.lang.Override
    public InitiatorType getInitiatorType() {
      return instance.getInitiatorType();
    }
    /**
     * <code>.lr.network.PerfResourceEvent.InitiatorType initiatorType = 4;</code>
     * @param value The initiatorType to set.
     * @return This builder for chaining.
     */
    public Builder setInitiatorType(InitiatorType value) {
      copyOnWrite();
      instance.setInitiatorType(value);
      return this;
    }
    /**
     * <code>.lr.network.PerfResourceEvent.InitiatorType initiatorType = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearInitiatorType() {
      copyOnWrite();
      instance.clearInitiatorType();
      return this;
    }

    /**
     * <code>uint32 status = 5;</code>
     * @return The status.
     */
    @java.lang.Override
    public int getStatus() {
      return instance.getStatus();
    }
    /**
     * <code>uint32 status = 5;</code>
     * @param value The status to set.
     * @return This builder for chaining.
     */
    public Builder setStatus(int value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    /**
     * <code>uint32 status = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }

    /**
     * <code>bool failed = 6;</code>
     * @return The failed.
     */
    @java.lang.Override
    public boolean getFailed() {
      return instance.getFailed();
    }
    /**
     * <code>bool failed = 6;</code>
     * @param value The failed to set.
     * @return This builder for chaining.
     */
    public Builder setFailed(boolean value) {
      copyOnWrite();
      instance.setFailed(value);
      return this;
    }
    /**
     * <code>bool failed = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearFailed() {
      copyOnWrite();
      instance.clearFailed();
      return this;
    }

    /**
     * <code>uint64 transferSize = 7;</code>
     * @return The transferSize.
     */
    @java.lang.Override
    public long getTransferSize() {
      return instance.getTransferSize();
    }
    /**
     * <code>uint64 transferSize = 7;</code>
     * @param value The transferSize to set.
     * @return This builder for chaining.
     */
    public Builder setTransferSize(long value) {
      copyOnWrite();
      instance.setTransferSize(value);
      return this;
    }
    /**
     * <code>uint64 transferSize = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearTransferSize() {
      copyOnWrite();
      instance.clearTransferSize();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:lr.network.PerfResourceEvent)
  }
    public enum InitiatorType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>LINK = 0;</code>
       */
      LINK(0),
      /**
       * <code>SCRIPT = 1;</code>
       */
      SCRIPT(1),
      /**
       * <code>CSS = 2;</code>
       */
      CSS(2),
      /**
       * <code>IMG = 3;</code>
       */
      IMG(3),
      /**
       * <code>IMAGE = 4;</code>
       */
      IMAGE(4),
      /**
       * <code>OTHER = 5;</code>
       */
      OTHER(5),
      /**
       * <code>NAVIGATION = 6;</code>
       */
      NAVIGATION(6),
      /**
       * <code>TRACK = 7;</code>
       */
      TRACK(7),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>LINK = 0;</code>
       */
      public static final int LINK_VALUE = 0;
      /**
       * <code>SCRIPT = 1;</code>
       */
      public static final int SCRIPT_VALUE = 1;
      /**
       * <code>CSS = 2;</code>
       */
      public static final int CSS_VALUE = 2;
      /**
       * <code>IMG = 3;</code>
       */
      public static final int IMG_VALUE = 3;
      /**
       * <code>IMAGE = 4;</code>
       */
      public static final int IMAGE_VALUE = 4;
      /**
       * <code>OTHER = 5;</code>
       */
      public static final int OTHER_VALUE = 5;
      /**
       * <code>NAVIGATION = 6;</code>
       */
      public static final int NAVIGATION_VALUE = 6;
      /**
       * <code>TRACK = 7;</code>
       */
      public static final int TRACK_VALUE = 7;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static InitiatorType valueOf(int value) {
        return forNumber(value);
      }

      public static InitiatorType forNumber(int value) {
        switch (value) {
          case 0: return LINK;
          case 1: return SCRIPT;
          case 2: return CSS;
          case 3: return IMG;
          case 4: return IMAGE;
          case 5: return OTHER;
          case 6: return NAVIGATION;
          case 7: return TRACK;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<InitiatorType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          InitiatorType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<InitiatorType>() {
              @java.lang.Override
              public InitiatorType findValueByNumber(int number) {
                return InitiatorType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return InitiatorTypeVerifier.INSTANCE;
      }

      private static final class InitiatorTypeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier{
              static final com.google.protobuf.Internal.EnumVerifier 
                  INSTANCE = new InitiatorTypeVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return InitiatorType.forNumber(number) != null;
              }
            };

      private final int value;

      private InitiatorType(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:lr.network.PerfResourceEvent.InitiatorType)
    }

    public static final int URL_FIELD_NUMBER = 1;
    private java.lang.String url_;
    /**
     * <code>string url = 1;</code>
     * @return The url.
     */
    @java.lang.Override
    public java.lang.String getUrl() {
      return url_;
    }
    /**
     * <code>string url = 1;</code>
     * @return The bytes for url.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(url_);
    }
    /**
     * <code>string url = 1;</code>
     * @param value The url to set.
     */
    private void setUrl(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      url_ = value;
    }
    /**
     * <code>string url = 1;</code>
     */
    private void clearUrl() {

      url_ = getDefaultInstance().getUrl();
    }
    /**
     * <code>string url = 1;</code>
     * @param value The bytes for url to set.
     */
    private void setUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      url_ = value.toStringUtf8();

    }

    public static final int STARTTIME_FIELD_NUMBER = 2;
    private double startTime_;
    /**
     * <code>double startTime = 2;</code>
     * @return The startTime.
     */
    @java.lang.Override
    public double getStartTime() {
      return startTime_;
    }
    /**
     * <code>double startTime = 2;</code>
     * @param value The startTime to set.
     */
    private void setStartTime(double value) {
      
      startTime_ = value;
    }
    /**
     * <code>double startTime = 2;</code>
     */
    private void clearStartTime() {
      
      startTime_ = 0D;
    }

    public static final int DURATION_FIELD_NUMBER = 3;
    private double duration_;
    /**
     * <code>double duration = 3;</code>
     * @return The duration.
     */
    @java.lang.Override
    public double getDuration() {
      return duration_;
    }
    /**
     * <code>double duration = 3;</code>
     * @param value The duration to set.
     */
    private void setDuration(double value) {
      
      duration_ = value;
    }
    /**
     * <code>double duration = 3;</code>
     */
    private void clearDuration() {
      
      duration_ = 0D;
    }

    public static final int INITIATORTYPE_FIELD_NUMBER = 4;
    private int initiatorType_;
    /**
     * <code>.lr.network.PerfResourceEvent.InitiatorType initiatorType = 4;</code>
     * @return The enum numeric value on the wire for initiatorType.
     */
    @java.lang.Override
    public int getInitiatorTypeValue() {
      return initiatorType_;
    }
    /**
     * <code>.lr.network.PerfResourceEvent.InitiatorType initiatorType = 4;</code>
     * @return The initiatorType.
     */
    @java.lang.Override
    public PerfResourceEvent.InitiatorType getInitiatorType() {
      PerfResourceEvent.InitiatorType result = PerfResourceEvent.InitiatorType.forNumber(initiatorType_);
      return result == null ? PerfResourceEvent.InitiatorType.UNRECOGNIZED : result;
    }
    /**
     * <code>.lr.network.PerfResourceEvent.InitiatorType initiatorType = 4;</code>
     * @param value The enum numeric value on the wire for initiatorType to set.
     */
    private void setInitiatorTypeValue(int value) {
        initiatorType_ = value;
    }
    /**
     * <code>.lr.network.PerfResourceEvent.InitiatorType initiatorType = 4;</code>
     * @param value The initiatorType to set.
     */
    private void setInitiatorType(PerfResourceEvent.InitiatorType value) {
      initiatorType_ =  value.getNumber();
      
    }
    /**
     * <code>.lr.network.PerfResourceEvent.InitiatorType initiatorType = 4;</code>
     */
    private void clearInitiatorType() {
      
      initiatorType_ = 0;
    }

    public static final int STATUS_FIELD_NUMBER = 5;
    private int status_;
    /**
     * <code>uint32 status = 5;</code>
     * @return The status.
     */
    @java.lang.Override
    public int getStatus() {
      return status_;
    }
    /**
     * <code>uint32 status = 5;</code>
     * @param value The status to set.
     */
    private void setStatus(int value) {
      
      status_ = value;
    }
    /**
     * <code>uint32 status = 5;</code>
     */
    private void clearStatus() {
      
      status_ = 0;
    }

    public static final int FAILED_FIELD_NUMBER = 6;
    private boolean failed_;
    /**
     * <code>bool failed = 6;</code>
     * @return The failed.
     */
    @java.lang.Override
    public boolean getFailed() {
      return failed_;
    }
    /**
     * <code>bool failed = 6;</code>
     * @param value The failed to set.
     */
    private void setFailed(boolean value) {
      
      failed_ = value;
    }
    /**
     * <code>bool failed = 6;</code>
     */
    private void clearFailed() {
      
      failed_ = false;
    }

    public static final int TRANSFERSIZE_FIELD_NUMBER = 7;
    private long transferSize_;
    /**
     * <code>uint64 transferSize = 7;</code>
     * @return The transferSize.
     */
    @java.lang.Override
    public long getTransferSize() {
      return transferSize_;
    }
    /**
     * <code>uint64 transferSize = 7;</code>
     * @param value The transferSize to set.
     */
    private void setTransferSize(long value) {
      
      transferSize_ = value;
    }
    /**
     * <code>uint64 transferSize = 7;</code>
     */
    private void clearTransferSize() {
      
      transferSize_ = 0L;
    }

    public static PerfResourceEvent parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PerfResourceEvent parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PerfResourceEvent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PerfResourceEvent parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PerfResourceEvent parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PerfResourceEvent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PerfResourceEvent parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PerfResourceEvent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PerfResourceEvent parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PerfResourceEvent parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PerfResourceEvent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PerfResourceEvent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PerfResourceEvent prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PerfResourceEvent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "url_",
              "startTime_",
              "duration_",
              "initiatorType_",
              "status_",
              "failed_",
              "transferSize_",
            };
            java.lang.String info =
                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0000" +
                "\u0003\u0000\u0004\f\u0005\u000b\u0006\u0007\u0007\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<PerfResourceEvent> parser = PARSER;
          if (parser == null) {
            synchronized (PerfResourceEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PerfResourceEvent>(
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


    // @@protoc_insertion_point(class_scope:lr.network.PerfResourceEvent)
    private static final PerfResourceEvent DEFAULT_INSTANCE;
    static {
      PerfResourceEvent defaultInstance = new PerfResourceEvent();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        PerfResourceEvent.class, defaultInstance);
    }

    public static PerfResourceEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PerfResourceEvent> PARSER;

    public static com.google.protobuf.Parser<PerfResourceEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface NetworkStatusEventOrBuilder extends
      // @@protoc_insertion_point(interface_extends:lr.network.NetworkStatusEvent)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bool online = 1;</code>
     * @return The online.
     */
    boolean getOnline();

    /**
     * <code>.lr.network.NetworkStatusEvent.EffectiveType effectiveType = 2;</code>
     * @return The enum numeric value on the wire for effectiveType.
     */
    int getEffectiveTypeValue();
    /**
     * <code>.lr.network.NetworkStatusEvent.EffectiveType effectiveType = 2;</code>
     * @return The effectiveType.
     */
    NetworkStatusEvent.EffectiveType getEffectiveType();
  }
  /**
   * Protobuf type {@code lr.network.NetworkStatusEvent}
   */
  public static final class NetworkStatusEvent extends
      com.google.protobuf.GeneratedMessageLite<
          NetworkStatusEvent, NetworkStatusEvent.Builder> implements
      // @@protoc_insertion_point(message_implements:lr.network.NetworkStatusEvent)
      NetworkStatusEventOrBuilder {
    private NetworkStatusEvent() {
    }
    /**
     * Protobuf enum {@code lr.network.NetworkStatusEvent.EffectiveType}
     */
    public enum EffectiveType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>UNKNOWN = 0;</code>
       */
      UNKNOWN(0),
      /**
       * <code>NONE = 1;</code>
       */
      NONE(1),
      /**
       * <code>SLOW2G = 2;</code>
       */
      SLOW2G(2),
      /**
       * <code>TWOG = 3;</code>
       */
      TWOG(3),
      /**
       * <code>THREEG = 4;</code>
       */
      THREEG(4),
      /**
       * <code>FOURG = 5;</code>
       */
      FOURG(5),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>UNKNOWN = 0;</code>
       */
      public static final int UNKNOWN_VALUE = 0;
      /**
       * <code>NONE = 1;</code>
       */
      public static final int NONE_VALUE = 1;
      /**
       * <code>SLOW2G = 2;</code>
       */
      public static final int SLOW2G_VALUE = 2;
      /**
       * <code>TWOG = 3;</code>
       */
      public static final int TWOG_VALUE = 3;
      /**
       * <code>THREEG = 4;</code>
       */
      public static final int THREEG_VALUE = 4;
      /**
       * <code>FOURG = 5;</code>
       */
      public static final int FOURG_VALUE = 5;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static EffectiveType valueOf(int value) {
        return forNumber(value);
      }

      public static EffectiveType forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return NONE;
          case 2: return SLOW2G;
          case 3: return TWOG;
          case 4: return THREEG;
          case 5: return FOURG;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<EffectiveType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          EffectiveType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<EffectiveType>() {
              @java.lang.Override
              public EffectiveType findValueByNumber(int number) {
                return EffectiveType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return EffectiveTypeVerifier.INSTANCE;
      }

      private static final class EffectiveTypeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier{
              static final com.google.protobuf.Internal.EnumVerifier 
                  INSTANCE = new EffectiveTypeVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return EffectiveType.forNumber(number) != null;
              }
            };

      private final int value;

      private EffectiveType(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:lr.network.NetworkStatusEvent.EffectiveType)
    }

    public static final int ONLINE_FIELD_NUMBER = 1;
    private boolean online_;
    /**
     * <code>bool online = 1;</code>
     * @return The online.
     */
    @java.lang.Override
    public boolean getOnline() {
      return online_;
    }
    /**
     * <code>bool online = 1;</code>
     * @param value The online to set.
     */
    private void setOnline(boolean value) {
      
      online_ = value;
    }
    /**
     * <code>bool online = 1;</code>
     */
    private void clearOnline() {
      
      online_ = false;
    }

    public static final int EFFECTIVETYPE_FIELD_NUMBER = 2;
    private int effectiveType_;
    /**
     * <code>.lr.network.NetworkStatusEvent.EffectiveType effectiveType = 2;</code>
     * @return The enum numeric value on the wire for effectiveType.
     */
    @java.lang.Override
    public int getEffectiveTypeValue() {
      return effectiveType_;
    }
    /**
     * <code>.lr.network.NetworkStatusEvent.EffectiveType effectiveType = 2;</code>
     * @return The effectiveType.
     */
    @java.lang.Override
    public NetworkStatusEvent.EffectiveType getEffectiveType() {
      NetworkStatusEvent.EffectiveType result = NetworkStatusEvent.EffectiveType.forNumber(effectiveType_);
      return result == null ? NetworkStatusEvent.EffectiveType.UNRECOGNIZED : result;
    }
    /**
     * <code>.lr.network.NetworkStatusEvent.EffectiveType effectiveType = 2;</code>
     * @param value The enum numeric value on the wire for effectiveType to set.
     */
    private void setEffectiveTypeValue(int value) {
        effectiveType_ = value;
    }
    /**
     * <code>.lr.network.NetworkStatusEvent.EffectiveType effectiveType = 2;</code>
     * @param value The effectiveType to set.
     */
    private void setEffectiveType(NetworkStatusEvent.EffectiveType value) {
      effectiveType_ =  value.getNumber();
      
    }
    /**
     * <code>.lr.network.NetworkStatusEvent.EffectiveType effectiveType = 2;</code>
     */
    private void clearEffectiveType() {
      
      effectiveType_ = 0;
    }

    public static NetworkStatusEvent parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NetworkStatusEvent parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkStatusEvent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NetworkStatusEvent parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkStatusEvent parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NetworkStatusEvent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkStatusEvent parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static NetworkStatusEvent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NetworkStatusEvent parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NetworkStatusEvent parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NetworkStatusEvent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static NetworkStatusEvent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(NetworkStatusEvent prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code lr.network.NetworkStatusEvent}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          NetworkStatusEvent, Builder> implements
        // @@protoc_insertion_point(builder_implements:lr.network.NetworkStatusEvent)
        NetworkStatusEventOrBuilder {
      // Construct using lr.network.Network.NetworkStatusEvent.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bool online = 1;</code>
       * @return The online.
       */
      @java.lang.Override
      public boolean getOnline() {
        return instance.getOnline();
      }
      /**
       * <code>bool online = 1;</code>
       * @param value The online to set.
       * @return This builder for chaining.
       */
      public Builder setOnline(boolean value) {
        copyOnWrite();
        instance.setOnline(value);
        return this;
      }
      /**
       * <code>bool online = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearOnline() {
        copyOnWrite();
        instance.clearOnline();
        return this;
      }

      /**
       * <code>.lr.network.NetworkStatusEvent.EffectiveType effectiveType = 2;</code>
       * @return The enum numeric value on the wire for effectiveType.
       */
      @java.lang.Override
      public int getEffectiveTypeValue() {
        return instance.getEffectiveTypeValue();
      }
      /**
       * <code>.lr.network.NetworkStatusEvent.EffectiveType effectiveType = 2;</code>
       * @param value The enum numeric value on the wire for effectiveType to set.
       * @return This builder for chaining.
       */
      public Builder setEffectiveTypeValue(int value) {
        copyOnWrite();
        instance.setEffectiveTypeValue(value);
        return this;
      }
      /**
       * <code>.lr.network.NetworkStatusEvent.EffectiveType effectiveType = 2;</code>
       * @return The effectiveType.
       */
      @java.lang.Override
      public NetworkStatusEvent.EffectiveType getEffectiveType() {
        return instance.getEffectiveType();
      }
      /**
       * <code>.lr.network.NetworkStatusEvent.EffectiveType effectiveType = 2;</code>
       * @param value The effectiveType to set.
       * @return This builder for chaining.
       */
      public Builder setEffectiveType(NetworkStatusEvent.EffectiveType value) {
        copyOnWrite();
        instance.setEffectiveType(value);
        return this;
      }
      /**
       * <code>.lr.network.NetworkStatusEvent.EffectiveType effectiveType = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearEffectiveType() {
        copyOnWrite();
        instance.clearEffectiveType();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:lr.network.NetworkStatusEvent)
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NetworkStatusEvent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "online_",
              "effectiveType_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<NetworkStatusEvent> parser = PARSER;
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


    // @@protoc_insertion_point(class_scope:lr.network.NetworkStatusEvent)
    private static final NetworkStatusEvent DEFAULT_INSTANCE;
    static {
      NetworkStatusEvent defaultInstance = new NetworkStatusEvent();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        NetworkStatusEvent.class, defaultInstance);
    }

    public static NetworkStatusEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<NetworkStatusEvent> PARSER;

    public static com.google.protobuf.Parser<NetworkStatusEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  // @@protoc_insertion_point(outer_class_scope)
}
