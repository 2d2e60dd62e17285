package lr.core;

public final class Core {
  private Core() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Protobuf type {@code lr.core.OldException}
   */
  public static final class OldException extends
      com.google.protobuf.GeneratedMessageLite<
          OldException, OldException.Builder> implements
      OldExceptionOrBuilder {
    private OldException() {
      errorType_ = "";
      release_ = "";
      browserHref_ = "";
      browserUseragent_ = "";
      userName_ = "";
      userEmail_ = "";
      country_ = "";
      region_ = "";
      city_ = "";
      ip_ = "";
    }
    /**
     * Protobuf enum {@code lr.core.OldException.ExceptionType}
     */
    public enum ExceptionType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>UNHANDLED_REJECTION = 0;</code>
       */
      UNHANDLED_REJECTION(0),
      /**
       * <code>WINDOW = 1;</code>
       */
      WINDOW(1),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>UNHANDLED_REJECTION = 0;</code>
       */
      public static final int UNHANDLED_REJECTION_VALUE = 0;
      /**
       * <code>WINDOW = 1;</code>
       */
      public static final int WINDOW_VALUE = 1;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ExceptionType valueOf(int value) {
        return forNumber(value);
      }

      public static ExceptionType forNumber(int value) {
        switch (value) {
          case 0: return UNHANDLED_REJECTION;
          case 1: return WINDOW;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ExceptionType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          ExceptionType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ExceptionType>() {
              @java.lang.Override
              public ExceptionType findValueByNumber(int number) {
                return ExceptionType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return ExceptionTypeVerifier.INSTANCE;
      }

      private static final class ExceptionTypeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ExceptionTypeVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return ExceptionType.forNumber(number) != null;
              }
            };


      private final int value;

      private ExceptionType(int value) {
        this.value = value;
      }

    }

    public static final int EXCEPTIONTYPE_FIELD_NUMBER = 1;
    private int exceptionType_;
    /**
     * <code>.lr.core.OldException.ExceptionType exceptionType = 1;</code>
     */
    public int getExceptionTypeValue() {
      return exceptionType_;
    }
    /**
     * <code>.lr.core.OldException.ExceptionType exceptionType = 1;</code>
     */
    public ExceptionType getExceptionType() {
      ExceptionType result = ExceptionType.forNumber(exceptionType_);
      return result == null ? ExceptionType.UNRECOGNIZED : result;
    }
    /**
     * <code>.lr.core.OldException.ExceptionType exceptionType = 1;</code>
     */
    private void setExceptionTypeValue3(int value) {
        exceptionType_ = value;
      
    }
    /**
     * <code>.lr.core.OldException.ExceptionType exceptionType = 1;</code>
     */
    private void setExceptionType3(ExceptionType value) {
      exceptionType_ = value.getNumber();
      
    }
    /**
     * <code>.lr.core.OldException.ExceptionType exceptionType = 1;</code>
     */
    private void clearExceptionType3() {
      
      exceptionType_ = 0;
    }

    public static final int ERRORTYPE_FIELD_NUMBER = 2;
    private java.lang.String errorType_;
    /**
     * <code>string errorType = 2;</code>
     */
    public java.lang.String getErrorType() {
      return errorType_;
    }
    /**
     * <code>string errorType = 2;</code>
     */
    public com.google.protobuf.ByteString
        getErrorTypeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(errorType_);
    }
    /**
     * <code>string errorType = 2;</code>
     */
    private void setErrorType3(
        java.lang.String value) {
      value.getClass();
  
      errorType_ = value;
    }
    /**
     * <code>string errorType = 2;</code>
     */
    private void clearErrorType3() {
      
      errorType_ = getDefaultInstance().getErrorType();
    }
    /**
     * <code>string errorType = 2;</code>
     */
    private void setErrorTypeBytes3(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      errorType_ = value.toStringUtf8();
      
    }

    public static final int MESSAGE_FIELD_NUMBER = 3;
    private lr.utils.Utils.Value message_;
    /**
     * <code>.lr.utils.Value message = 3;</code>
     */
    public boolean hasMessage() {
      return message_ != null;
    }
    /**
     * <code>.lr.utils.Value message = 3;</code>
     */
    public lr.utils.Utils.Value getMessage() {
      return message_ == null ? lr.utils.Utils.Value.getDefaultInstance() : message_;
    }
    /**
     * <code>.lr.utils.Value message = 3;</code>
     */
    private void setMessage3(lr.utils.Utils.Value value) {
      value.getClass();
  message_ = value;
      
    }
    /**
     * <code>.lr.utils.Value message = 3;</code>
     */
    private void mergeMessage3(lr.utils.Utils.Value value) {
      value.getClass();
  if (message_ != null &&
        message_ != lr.utils.Utils.Value.getDefaultInstance()) {
      message_ =
        lr.utils.Utils.Value.newBuilder(message_).mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    
    }
    /**
     * <code>.lr.utils.Value message = 3;</code>
     */
    private void clearMessage3() {  message_ = null;
      
    }

    public static final int RELEASE_FIELD_NUMBER = 4;
    private java.lang.String release_;
    /**
     * <code>string release = 4;</code>
     */
    public java.lang.String getRelease() {
      return release_;
    }
    /**
     * <code>string release = 4;</code>
     */
    public com.google.protobuf.ByteString
        getReleaseBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(release_);
    }
    /**
     * <code>string release = 4;</code>
     */
    private void setRelease3(
        java.lang.String value) {
      value.getClass();
  
      release_ = value;
    }
    /**
     * <code>string release = 4;</code>
     */
    private void clearRelease3() {
      
      release_ = getDefaultInstance().getRelease();
    }
    /**
     * <code>string release = 4;</code>
     */
    private void setReleaseBytes3(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      release_ = value.toStringUtf8();
      
    }

    public static final int BROWSERHREF_FIELD_NUMBER = 5;
    private java.lang.String browserHref_;
    /**
     * <code>string browserHref = 5;</code>
     */
    public java.lang.String getBrowserHref() {
      return browserHref_;
    }
    /**
     * <code>string browserHref = 5;</code>
     */
    public com.google.protobuf.ByteString
        getBrowserHrefBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(browserHref_);
    }
    /**
     * <code>string browserHref = 5;</code>
     */
    private void setBrowserHref3(
        java.lang.String value) {
      value.getClass();
  
      browserHref_ = value;
    }
    /**
     * <code>string browserHref = 5;</code>
     */
    private void clearBrowserHref3() {
      
      browserHref_ = getDefaultInstance().getBrowserHref();
    }
    /**
     * <code>string browserHref = 5;</code>
     */
    private void setBrowserHrefBytes3(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      browserHref_ = value.toStringUtf8();
      
    }

    public static final int BROWSERUSERAGENT_FIELD_NUMBER = 6;
    private java.lang.String browserUseragent_;
    /**
     * <code>string browserUseragent = 6;</code>
     */
    public java.lang.String getBrowserUseragent() {
      return browserUseragent_;
    }
    /**
     * <code>string browserUseragent = 6;</code>
     */
    public com.google.protobuf.ByteString
        getBrowserUseragentBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(browserUseragent_);
    }
    /**
     * <code>string browserUseragent = 6;</code>
     */
    private void setBrowserUseragent3(
        java.lang.String value) {
      value.getClass();
  
      browserUseragent_ = value;
    }
    /**
     * <code>string browserUseragent = 6;</code>
     */
    private void clearBrowserUseragent3() {
      
      browserUseragent_ = getDefaultInstance().getBrowserUseragent();
    }
    /**
     * <code>string browserUseragent = 6;</code>
     */
    private void setBrowserUseragentBytes2(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      browserUseragent_ = value.toStringUtf8();
      
    }

    public static final int USERNAME_FIELD_NUMBER = 7;
    private java.lang.String userName_;
    /**
     * <code>string userName = 7;</code>
     */
    public java.lang.String getUserName() {
      return userName_;
    }
    /**
     * <code>string userName = 7;</code>
     */
    public com.google.protobuf.ByteString
        getUserNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userName_);
    }
    /**
     * <code>string userName = 7;</code>
     */
    private void setUserName3(
        java.lang.String value) {
      value.getClass();
  
      userName_ = value;
    }
    /**
     * <code>string userName = 7;</code>
     */
    private void clearUserName3() {
      
      userName_ = getDefaultInstance().getUserName();
    }
    /**
     * <code>string userName = 7;</code>
     */
    private void setUserNameBytes3(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      userName_ = value.toStringUtf8();
      
    }

    public static final int USEREMAIL_FIELD_NUMBER = 8;
    private java.lang.String userEmail_;
    /**
     * <code>string userEmail = 8;</code>
     */
    public java.lang.String getUserEmail() {
      return userEmail_;
    }
    /**
     * <code>string userEmail = 8;</code>
     */
    public com.google.protobuf.ByteString
        getUserEmailBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userEmail_);
    }
    /**
     * <code>string userEmail = 8;</code>
     */
    private void setUserEmail3(
        java.lang.String value) {
      value.getClass();
  
      userEmail_ = value;
    }
    /**
     * <code>string userEmail = 8;</code>
     */
    private void clearUserEmail3() {
      
      userEmail_ = getDefaultInstance().getUserEmail();
    }
    /**
     * <code>string userEmail = 8;</code>
     */
    private void setUserEmailBytes3(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      userEmail_ = value.toStringUtf8();
      
    }

    public static final int COUNTRY_FIELD_NUMBER = 9;
    private java.lang.String country_;
    /**
     * <code>string country = 9;</code>
     */
    public java.lang.String getCountry() {
      return country_;
    }
    /**
     * <code>string country = 9;</code>
     */
    public com.google.protobuf.ByteString
        getCountryBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(country_);
    }
    /**
     * <code>string country = 9;</code>
     */
    private void setCountry3(
        java.lang.String value) {
      value.getClass();
  
      country_ = value;
    }
    /**
     * <code>string country = 9;</code>
     */
    private void clearCountry3() {
      
      country_ = getDefaultInstance().getCountry();
    }
    /**
     * <code>string country = 9;</code>
     */
    private void setCountryBytes2(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      country_ = value.toStringUtf8();
      
    }

    public static final int REGION_FIELD_NUMBER = 10;
    private java.lang.String region_;
    /**
     * <code>string region = 10;</code>
     */
    public java.lang.String getRegion() {
      return region_;
    }
    /**
     * <code>string region = 10;</code>
     */
    public com.google.protobuf.ByteString
        getRegionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(region_);
    }
    /**
     * <code>string region = 10;</code>
     */
    private void setRegion3(
        java.lang.String value) {
      value.getClass();
  
      region_ = value;
    }
    /**
     * <code>string region = 10;</code>
     */
    private void clearRegion3() {
      
      region_ = getDefaultInstance().getRegion();
    }
    /**
     * <code>string region = 10;</code>
     */
    private void setRegionBytes3(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      region_ = value.toStringUtf8();
      
    }

    public static final int CITY_FIELD_NUMBER = 11;
    private java.lang.String city_;
    /**
     * <code>string city = 11;</code>
     */
    public java.lang.String getCity() {
      return city_;
    }
    /**
     * <code>string city = 11;</code>
     */
    public com.google.protobuf.ByteString
        getCityBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(city_);
    }
    /**
     * <code>string city = 11;</code>
     */
    private void setCity3(
        java.lang.String value) {
      value.getClass();
  
      city_ = value;
    }
    /**
     * <code>string city = 11;</code>
     */
    private void clearCity3() {
      
      city_ = getDefaultInstance().getCity();
    }
    /**
     * <code>string city = 11;</code>
     */
    private void setCityBytes3(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      city_ = value.toStringUtf8();
      
    }

    public static final int LATITUDE_FIELD_NUMBER = 12;
    private float latitude_;
    /**
     * <code>float latitude = 12;</code>
     */
    public float getLatitude() {
      return latitude_;
    }
    /**
     * <code>float latitude = 12;</code>
     */
    private void setLatitude3(float value) {
      
      latitude_ = value;
    }
    /**
     * <code>float latitude = 12;</code>
     */
    private void clearLatitude3() {
      
      latitude_ = 0F;
    }

    public static final int LONGITUDE_FIELD_NUMBER = 13;
    private float longitude_;
    /**
     * <code>float longitude = 13;</code>
     */
    public float getLongitude() {
      return longitude_;
    }
    /**
     * <code>float longitude = 13;</code>
     */
    private void setLongitude3(float value) {
      
      longitude_ = value;
    }
    /**
     * <code>float longitude = 13;</code>
     */
    private void clearLongitude3() {
      
      longitude_ = 0F;
    }

    public static final int IP_FIELD_NUMBER = 14;
    private java.lang.String ip_;
    /**
     * <code>string ip = 14;</code>
     */
    public java.lang.String getIp() {
      return ip_;
    }
    /**
     * <code>string ip = 14;</code>
     */
    public com.google.protobuf.ByteString
        getIpBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(ip_);
    }
    /**
     * <code>string ip = 14;</code>
     */
    private void setIp3(
        java.lang.String value) {
      value.getClass();
  
      ip_ = value;
    }
    /**
     * <code>string ip = 14;</code>
     */
    private void clearIp3() {
      
      ip_ = getDefaultInstance().getIp();
    }
    /**
     * <code>string ip = 14;</code>
     */
    private void setIpBytes3(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ip_ = value.toStringUtf8();
      
    }

    public static lr.core.Core.OldException parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static lr.core.Core.OldException parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static lr.core.Core.OldException parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static lr.core.Core.OldException parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static lr.core.Core.OldException parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static lr.core.Core.OldException parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static lr.core.Core.OldException parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static lr.core.Core.OldException parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static lr.core.Core.OldException parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static lr.core.Core.OldException parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static lr.core.Core.OldException parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static lr.core.Core.OldException parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(lr.core.Core.OldException prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code lr.core.OldException}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          lr.core.Core.OldException, Builder> implements
        lr.core.Core.OldExceptionOrBuilder {
      // Construct using lr.core.Core.OldException.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.lr.core.OldException.ExceptionType exceptionType = 1;</code>
       */
      @java.lang.Override
      public int getExceptionTypeValue() {
        return instance.getExceptionTypeValue();
      }
      /**
       * <code>.lr.core.OldException.ExceptionType exceptionType = 1;</code>
       */
      public Builder setExceptionTypeValue(int value) {
        copyOnWrite();
        instance.setExceptionTypeValue3(value);
        return this;
      }
      /**
       * <code>.lr.core.OldException.ExceptionType exceptionType = 1;</code>
       */
      @java.lang.Override
      public ExceptionType getExceptionType() {
        return instance.getExceptionType();
      }
      /**
       * <code>.lr.core.OldException.ExceptionType exceptionType = 1;</code>
       */
      public Builder setExceptionType(ExceptionType value) {
        copyOnWrite();
        instance.setExceptionType3(value);
        return this;
      }
      /**
       * <code>.lr.core.OldException.ExceptionType exceptionType = 1;</code>
       */
      public Builder clearExceptionType() {
        copyOnWrite();
        instance.clearExceptionType3();
        return this;
      }

      /**
       * <code>string errorType = 2;</code>
       */
      @java.lang.Override
      public java.lang.String getErrorType() {
        return instance.getErrorType();
      }
      /**
       * <code>string errorType = 2;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getErrorTypeBytes() {
        return instance.getErrorTypeBytes();
      }
      /**
       * <code>string errorType = 2;</code>
       */
      public Builder setErrorType(
          java.lang.String value) {
        copyOnWrite();
        instance.setErrorType3(value);
        return this;
      }
      /**
       * <code>string errorType = 2;</code>
       */
      public Builder clearErrorType() {
        copyOnWrite();
        instance.clearErrorType3();
        return this;
      }
      /**
       * <code>string errorType = 2;</code>
       */
      public Builder setErrorTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setErrorTypeBytes3(value);
        return this;
      }

      /**
       * <code>.lr.utils.Value message = 3;</code>
       */
      @java.lang.Override
      public boolean hasMessage() {
        return instance.hasMessage();
      }
      /**
       * <code>.lr.utils.Value message = 3;</code>
       */
      @java.lang.Override
      public lr.utils.Utils.Value getMessage() {
        return instance.getMessage();
      }
      /**
       * <code>.lr.utils.Value message = 3;</code>
       */
      public Builder setMessage(lr.utils.Utils.Value value) {
        copyOnWrite();
        instance.setMessage3(value);
        return this;
        }
      /**
       * <code>.lr.utils.Value message = 3;</code>
       */
      public Builder setMessage(
          lr.utils.Utils.Value.Builder builderForValue) {
        copyOnWrite();
        instance.setMessage3(builderForValue.build());
        return this;
      }
      /**
       * <code>.lr.utils.Value message = 3;</code>
       */
      public Builder mergeMessage(lr.utils.Utils.Value value) {
        copyOnWrite();
        instance.mergeMessage3(value);
        return this;
      }
      /**
       * <code>.lr.utils.Value message = 3;</code>
       */
      public Builder clearMessage() {  copyOnWrite();
        instance.clearMessage3();
        return this;
      }

      /**
       * <code>string release = 4;</code>
       */
      @java.lang.Override
      public java.lang.String getRelease() {
        return instance.getRelease();
      }
      /**
       * <code>string release = 4;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getReleaseBytes() {
        return instance.getReleaseBytes();
      }
      /**
       * <code>string release = 4;</code>
       */
      public Builder setRelease(
          java.lang.String value) {
        copyOnWrite();
        instance.setRelease3(value);
        return this;
      }
      /**
       * <code>string release = 4;</code>
       */
      public Builder clearRelease() {
        copyOnWrite();
        instance.clearRelease3();
        return this;
      }
      /**
       * <code>string release = 4;</code>
       */
      public Builder setReleaseBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setReleaseBytes3(value);
        return this;
      }

      /**
       * <code>string browserHref = 5;</code>
       */
      @java.lang.Override
      public java.lang.String getBrowserHref() {
        return instance.getBrowserHref();
      }
      /**
       * <code>string browserHref = 5;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBrowserHrefBytes() {
        return instance.getBrowserHrefBytes();
      }
      /**
       * <code>string browserHref = 5;</code>
       */
      public Builder setBrowserHref(
          java.lang.String value) {
        copyOnWrite();
        instance.setBrowserHref3(value);
        return this;
      }
      /**
       * <code>string browserHref = 5;</code>
       */
      public Builder clearBrowserHref() {
        copyOnWrite();
        instance.clearBrowserHref3();
        return this;
      }
      /**
       * <code>string browserHref = 5;</code>
       */
      public Builder setBrowserHrefBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBrowserHrefBytes3(value);
        return this;
      }

      /**
       * <code>string browserUseragent = 6;</code>
       */
      @java.lang.Override
      public java.lang.String getBrowserUseragent() {
        return instance.getBrowserUseragent();
      }
      /**
       * <code>string browserUseragent = 6;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBrowserUseragentBytes() {
        return instance.getBrowserUseragentBytes();
      }
      /**
       * <code>string browserUseragent = 6;</code>
       */
      public Builder setBrowserUseragent(
          java.lang.String value) {
        copyOnWrite();
        instance.setBrowserUseragent3(value);
        return this;
      }
      /**
       * <code>string browserUseragent = 6;</code>
       */
      public Builder clearBrowserUseragent() {
        copyOnWrite();
        instance.clearBrowserUseragent3();
        return this;
      }
      /**
       * <code>string browserUseragent = 6;</code>
       */
      public Builder setBrowserUseragentBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBrowserUseragentBytes2(value);
        return this;
      }

      /**
       * <code>string userName = 7;</code>
       */
      @java.lang.Override
      public java.lang.String getUserName() {
        return instance.getUserName();
      }
      /**
       * <code>string userName = 7;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUserNameBytes() {
        return instance.getUserNameBytes();
      }
      /**
       * <code>string userName = 7;</code>
       */
      public Builder setUserName(
          java.lang.String value) {
        copyOnWrite();
        instance.setUserName3(value);
        return this;
      }
      /**
       * <code>string userName = 7;</code>
       */
      public Builder clearUserName() {
        copyOnWrite();
        instance.clearUserName3();
        return this;
      }
      /**
       * <code>string userName = 7;</code>
       */
      public Builder setUserNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserNameBytes3(value);
        return this;
      }

      /**
       * <code>string userEmail = 8;</code>
       */
      @java.lang.Override
      public java.lang.String getUserEmail() {
        return instance.getUserEmail();
      }
      /**
       * <code>string userEmail = 8;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUserEmailBytes() {
        return instance.getUserEmailBytes();
      }
      /**
       * <code>string userEmail = 8;</code>
       */
      public Builder setUserEmail(
          java.lang.String value) {
        copyOnWrite();
        instance.setUserEmail3(value);
        return this;
      }
      /**
       * <code>string userEmail = 8;</code>
       */
      public Builder clearUserEmail() {
        copyOnWrite();
        instance.clearUserEmail3();
        return this;
      }
      /**
       * <code>string userEmail = 8;</code>
       */
      public Builder setUserEmailBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserEmailBytes3(value);
        return this;
      }

      /**
       * <code>string country = 9;</code>
       */
      @java.lang.Override
      public java.lang.String getCountry() {
        return instance.getCountry();
      }
      /**
       * <code>string country = 9;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCountryBytes() {
        return instance.getCountryBytes();
      }
      /**
       * <code>string country = 9;</code>
       */
      public Builder setCountry(
          java.lang.String value) {
        copyOnWrite();
        instance.setCountry3(value);
        return this;
      }
      /**
       * <code>string country = 9;</code>
       */
      public Builder clearCountry() {
        copyOnWrite();
        instance.clearCountry3();
        return this;
      }
      /**
       * <code>string country = 9;</code>
       */
      public Builder setCountryBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCountryBytes2(value);
        return this;
      }

      /**
       * <code>string region = 10;</code>
       */
      @java.lang.Override
      public java.lang.String getRegion() {
        return instance.getRegion();
      }
      /**
       * <code>string region = 10;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getRegionBytes() {
        return instance.getRegionBytes();
      }
      /**
       * <code>string region = 10;</code>
       */
      public Builder setRegion(
          java.lang.String value) {
        copyOnWrite();
        instance.setRegion3(value);
        return this;
      }
      /**
       * <code>string region = 10;</code>
       */
      public Builder clearRegion() {
        copyOnWrite();
        instance.clearRegion3();
        return this;
      }
      /**
       * <code>string region = 10;</code>
       */
      public Builder setRegionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRegionBytes3(value);
        return this;
      }

      /**
       * <code>string city = 11;</code>
       */
      @java.lang.Override
      public java.lang.String getCity() {
        return instance.getCity();
      }
      /**
       * <code>string city = 11;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCityBytes() {
        return instance.getCityBytes();
      }
      /**
       * <code>string city = 11;</code>
       */
      public Builder setCity(
          java.lang.String value) {
        copyOnWrite();
        instance.setCity3(value);
        return this;
      }
      /**
       * <code>string city = 11;</code>
       */
      public Builder clearCity() {
        copyOnWrite();
        instance.clearCity3();
        return this;
      }
      /**
       * <code>string city = 11;</code>
       */
      public Builder setCityBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCityBytes3(value);
        return this;
      }

      /**
       * <code>float latitude = 12;</code>
       */
      @java.lang.Override
      public float getLatitude() {
        return instance.getLatitude();
      }
      /**
       * <code>float latitude = 12;</code>
       */
      public Builder setLatitude(float value) {
        copyOnWrite();
        instance.setLatitude3(value);
        return this;
      }
      /**
       * <code>float latitude = 12;</code>
       */
      public Builder clearLatitude() {
        copyOnWrite();
        instance.clearLatitude3();
        return this;
      }

      /**
       * <code>float longitude = 13;</code>
       */
      @java.lang.Override
      public float getLongitude() {
        return instance.getLongitude();
      }
      /**
       * <code>float longitude = 13;</code>
       */
      public Builder setLongitude(float value) {
        copyOnWrite();
        instance.setLongitude3(value);
        return this;
      }
      /**
       * <code>float longitude = 13;</code>
       */
      public Builder clearLongitude() {
        copyOnWrite();
        instance.clearLongitude3();
        return this;
      }

      /**
       * <code>string ip = 14;</code>
       */
      @java.lang.Override
      public java.lang.String getIp() {
        return instance.getIp();
      }
      /**
       * <code>string ip = 14;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIpBytes() {
        return instance.getIpBytes();
      }
      /**
       * <code>string ip = 14;</code>
       */
      public Builder setIp(
          java.lang.String value) {
        copyOnWrite();
        instance.setIp3(value);
        return this;
      }
      /**
       * <code>string ip = 14;</code>
       */
      public Builder clearIp() {
        copyOnWrite();
        instance.clearIp3();
        return this;
      }
      /**
       * <code>string ip = 14;</code>
       */
      public Builder setIpBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIpBytes3(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new OldException();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "exceptionType_",
              "errorType_",
              "message_",
              "release_",
              "browserHref_",
              "browserUseragent_",
              "userName_",
              "userEmail_",
              "country_",
              "region_",
              "city_",
              "latitude_",
              "longitude_",
              "ip_",
            };
            String info =
                "\u0000\u000e\u0000\u0000\u0001\u000e\u000e\u0000\u0000\u0000\u0001\f\u0002"+
                "\u0208\u0003\t\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t"+
                "\u0208\n\u0208\u000b\u0208\f\u0001\r\u0001\u000e\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<OldException> parser = PARSER;
          if (parser == null) {
            synchronized (OldException.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<OldException>(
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


    private static final lr.core.Core.OldException DEFAULT_INSTANCE;
    static {
      OldException defaultInstance = new OldException();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        OldException.class, defaultInstance);
    }

    public static lr.core.Core.OldException getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OldException> PARSER;

    public static com.google.protobuf.Parser<OldException> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface OldExceptionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.lr.core.OldException.ExceptionType exceptionType = 1;</code>
     */
    int getExceptionTypeValue();
    /**
     * <code>.lr.core.OldException.ExceptionType exceptionType = 1;</code>
     */
    lr.core.Core.OldException.ExceptionType getExceptionType();

    /**
     * <code>string errorType = 2;</code>
     */
    java.lang.String getErrorType();
    /**
     * <code>string errorType = 2;</code>
     */
    com.google.protobuf.ByteString
        getErrorTypeBytes();

    /**
     * <code>.lr.utils.Value message = 3;</code>
     */
    boolean hasMessage();
    /**
     * <code>.lr.utils.Value message = 3;</code>
     */
    lr.utils.Utils.Value getMessage();

    /**
     * <code>string release = 4;</code>
     */
    java.lang.String getRelease();
    /**
     * <code>string release = 4;</code>
     */
    com.google.protobuf.ByteString
        getReleaseBytes();

    /**
     * <code>string browserHref = 5;</code>
     */
    java.lang.String getBrowserHref();
    /**
     * <code>string browserHref = 5;</code>
     */
    com.google.protobuf.ByteString
        getBrowserHrefBytes();

    /**
     * <code>string browserUseragent = 6;</code>
     */
    java.lang.String getBrowserUseragent();
    /**
     * <code>string browserUseragent = 6;</code>
     */
    com.google.protobuf.ByteString
        getBrowserUseragentBytes();

    /**
     * <code>string userName = 7;</code>
     */
    java.lang.String getUserName();
    /**
     * <code>string userName = 7;</code>
     */
    com.google.protobuf.ByteString
        getUserNameBytes();

    /**
     * <code>string userEmail = 8;</code>
     */
    java.lang.String getUserEmail();
    /**
     * <code>string userEmail = 8;</code>
     */
    com.google.protobuf.ByteString
        getUserEmailBytes();

    /**
     * <code>string country = 9;</code>
     */
    java.lang.String getCountry();
    /**
     * <code>string country = 9;</code>
     */
    com.google.protobuf.ByteString
        getCountryBytes();

    /**
     * <code>string region = 10;</code>
     */
    java.lang.String getRegion();
    /**
     * <code>string region = 10;</code>
     */
    com.google.protobuf.ByteString
        getRegionBytes();

    /**
     * <code>string city = 11;</code>
     */
    java.lang.String getCity();
    /**
     * <code>string city = 11;</code>
     */
    com.google.protobuf.ByteString
        getCityBytes();

    /**
     * <code>float latitude = 12;</code>
     */
    float getLatitude();

    /**
     * <code>float longitude = 13;</code>
     */
    float getLongitude();

    /**
     * <code>string ip = 14;</code>
     */
    java.lang.String getIp();
    /**
     * <code>string ip = 14;</code>
     */
    com.google.protobuf.ByteString
        getIpBytes();
  }
  /**
   * Protobuf type {@code lr.core.LogEvent}
   */
  public  static final class LogEvent extends
      com.google.protobuf.GeneratedMessageLite<
          LogEvent, LogEvent.Builder> implements
      LogEventOrBuilder {
    private LogEvent() {
      args_ = emptyProtobufList();
      tag_ = "";
    }
    /**
     * Protobuf enum {@code lr.core.LogEvent.LogLevel}
     */
    public enum LogLevel
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>DEBUG = 0;</code>
       */
      DEBUG(0),
      /**
       * <code>INFO = 1;</code>
       */
      INFO(1),
      /**
       * <code>LOG = 2;</code>
       */
      LOG(2),
      /**
       * <code>WARN = 3;</code>
       */
      WARN(3),
      /**
       * <code>ERROR = 4;</code>
       */
      ERROR(4),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>DEBUG = 0;</code>
       */
      public static final int DEBUG_VALUE = 0;
      /**
       * <code>INFO = 1;</code>
       */
      public static final int INFO_VALUE = 1;
      /**
       * <code>LOG = 2;</code>
       */
      public static final int LOG_VALUE = 2;
      /**
       * <code>WARN = 3;</code>
       */
      public static final int WARN_VALUE = 3;
      /**
       * <code>ERROR = 4;</code>
       */
      public static final int ERROR_VALUE = 4;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static LogLevel valueOf(int value) {
        return forNumber(value);
      }

      public static LogLevel forNumber(int value) {
        switch (value) {
          case 0: return DEBUG;
          case 1: return INFO;
          case 2: return LOG;
          case 3: return WARN;
          case 4: return ERROR;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<LogLevel>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          LogLevel> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<LogLevel>() {
              @java.lang.Override
              public LogLevel findValueByNumber(int number) {
                return LogLevel.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return LogLevelVerifier.INSTANCE;
      }

      private static final class LogLevelVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new LogLevelVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return LogLevel.forNumber(number) != null;
              }
            };


      private final int value;

      private LogLevel(int value) {
        this.value = value;
      }

    }

    public static final int LOGLEVEL_FIELD_NUMBER = 1;
    private int logLevel_;
    /**
     * <code>.lr.core.LogEvent.LogLevel logLevel = 1;</code>
     */
    public int getLogLevelValue() {
      return logLevel_;
    }
    /**
     * <code>.lr.core.LogEvent.LogLevel logLevel = 1;</code>
     */
    public LogLevel getLogLevel() {
      LogLevel result = LogLevel.forNumber(logLevel_);
      return result == null ? LogLevel.UNRECOGNIZED : result;
    }
    /**
     * <code>.lr.core.LogEvent.LogLevel logLevel = 1;</code>
     */
    private void setLogLevelValue2(int value) {
        logLevel_ = value;
      
    }
    /**
     * <code>.lr.core.LogEvent.LogLevel logLevel = 1;</code>
     */
    private void setLogLevel2(LogLevel value) {
      logLevel_ = value.getNumber();
      
    }
    /**
     * <code>.lr.core.LogEvent.LogLevel logLevel = 1;</code>
     */
    private void clearLogLevel2() {
      
      logLevel_ = 0;
    }

    public static final int ARGS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<lr.utils.Utils.Value> args_;
    /**
     * <code>repeated .lr.utils.Value args = 2;</code>
     */
    public java.util.List<lr.utils.Utils.Value> getArgsList() {
      return args_;
    }
    /**
     * <code>repeated .lr.utils.Value args = 2;</code>
     */
    public java.util.List<? extends lr.utils.Utils.ValueOrBuilder> 
        getArgsOrBuilderList() {
      return args_;
    }
    /**
     * <code>repeated .lr.utils.Value args = 2;</code>
     */
    @java.lang.Override
    public int getArgsCount() {
      return args_.size();
    }
    /**
     * <code>repeated .lr.utils.Value args = 2;</code>
     */
    @java.lang.Override
    public lr.utils.Utils.Value getArgs(int index) {
      return args_.get(index);
    }
    /**
     * <code>repeated .lr.utils.Value args = 2;</code>
     */
    public lr.utils.Utils.ValueOrBuilder getArgsOrBuilder(
        int index) {
      return args_.get(index);
    }
    private void ensureArgsMutable() {
      com.google.protobuf.Internal.ProtobufList<lr.utils.Utils.Value> tmp = args_;
      if (!tmp.isModifiable()) {
        args_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .lr.utils.Value args = 2;</code>
     */
    private void setArgs2(
        int index, lr.utils.Utils.Value value) {
      value.getClass();
  ensureArgsMutable();
      args_.set(index, value);
    }
    /**
     * <code>repeated .lr.utils.Value args = 2;</code>
     */
    private void addArgs2(lr.utils.Utils.Value value) {
      value.getClass();
  ensureArgsMutable();
      args_.add(value);
    }
    /**
     * <code>repeated .lr.utils.Value args = 2;</code>
     */
    private void addArgs2(
        int index, lr.utils.Utils.Value value) {
      value.getClass();
  ensureArgsMutable();
      args_.add(index, value);
    }
    /**
     * <code>repeated .lr.utils.Value args = 2;</code>
     */
    private void addAllArgs2(
        java.lang.Iterable<? extends lr.utils.Utils.Value> values) {
      ensureArgsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, args_);
    }
    /**
     * <code>repeated .lr.utils.Value args = 2;</code>
     */
    private void clearArgs2() {
      args_ = emptyProtobufList();
    }
    /**
     * <code>repeated .lr.utils.Value args = 2;</code>
     */
    private void removeArgs2(int index) {
      ensureArgsMutable();
      args_.remove(index);
    }

    public static final int TAG_FIELD_NUMBER = 3;
    private java.lang.String tag_;
    /**
     * <code>string tag = 3;</code>
     */
    public java.lang.String getTag() {
      return tag_;
    }
    /**
     * <code>string tag = 3;</code>
     */
    public com.google.protobuf.ByteString
        getTagBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(tag_);
    }
    /**
     * <code>string tag = 3;</code>
     */
    private void setTag2(
        java.lang.String value) {
      value.getClass();
  
      tag_ = value;
    }
    /**
     * <code>string tag = 3;</code>
     */
    private void clearTag2() {
      
      tag_ = getDefaultInstance().getTag();
    }
    /**
     * <code>string tag = 3;</code>
     */
    private void setTagBytes2(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      tag_ = value.toStringUtf8();
      
    }

    public static lr.core.Core.LogEvent parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static lr.core.Core.LogEvent parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static lr.core.Core.LogEvent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static lr.core.Core.LogEvent parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static lr.core.Core.LogEvent parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static lr.core.Core.LogEvent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static lr.core.Core.LogEvent parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static lr.core.Core.LogEvent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static lr.core.Core.LogEvent parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static lr.core.Core.LogEvent parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static lr.core.Core.LogEvent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static lr.core.Core.LogEvent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(lr.core.Core.LogEvent prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code lr.core.LogEvent}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          lr.core.Core.LogEvent, Builder> implements
        lr.core.Core.LogEventOrBuilder {
      // Construct using lr.core.Core.LogEvent.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.lr.core.LogEvent.LogLevel logLevel = 1;</code>
       */
      @java.lang.Override
      public int getLogLevelValue() {
        return instance.getLogLevelValue();
      }
      /**
       * <code>.lr.core.LogEvent.LogLevel logLevel = 1;</code>
       */
      public Builder setLogLevelValue(int value) {
        copyOnWrite();
        instance.setLogLevelValue2(value);
        return this;
      }
      /**
       * <code>.lr.core.LogEvent.LogLevel logLevel = 1;</code>
       */
      @java.lang.Override
      public LogLevel getLogLevel() {
        return instance.getLogLevel();
      }
      /**
       * <code>.lr.core.LogEvent.LogLevel logLevel = 1;</code>
       */
      public Builder setLogLevel(LogLevel value) {
        copyOnWrite();
        instance.setLogLevel2(value);
        return this;
      }
      /**
       * <code>.lr.core.LogEvent.LogLevel logLevel = 1;</code>
       */
      public Builder clearLogLevel() {
        copyOnWrite();
        instance.clearLogLevel2();
        return this;
      }

      /**
       * <code>repeated .lr.utils.Value args = 2;</code>
       */
      @java.lang.Override
      public java.util.List<lr.utils.Utils.Value> getArgsList() {
        return java.util.Collections.unmodifiableList(
            instance.getArgsList());
      }
      /**
       * <code>repeated .lr.utils.Value args = 2;</code>
       */
      @java.lang.Override
      public int getArgsCount() {
        return instance.getArgsCount();
      }/**
       * <code>repeated .lr.utils.Value args = 2;</code>
       */
      @java.lang.Override
      public lr.utils.Utils.Value getArgs(int index) {
        return instance.getArgs(index);
      }
      /**
       * <code>repeated .lr.utils.Value args = 2;</code>
       */
      public Builder setArgs(
          int index, lr.utils.Utils.Value value) {
        copyOnWrite();
        instance.setArgs2(index, value);
        return this;
      }
      /**
       * <code>repeated .lr.utils.Value args = 2;</code>
       */
      public Builder setArgs(
          int index, lr.utils.Utils.Value.Builder builderForValue) {
        copyOnWrite();
        instance.setArgs2(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .lr.utils.Value args = 2;</code>
       */
      public Builder addArgs(lr.utils.Utils.Value value) {
        copyOnWrite();
        instance.addArgs2(value);
        return this;
      }
      /**
       * <code>repeated .lr.utils.Value args = 2;</code>
       */
      public Builder addArgs(
          int index, lr.utils.Utils.Value value) {
        copyOnWrite();
        instance.addArgs2(index, value);
        return this;
      }
      /**
       * <code>repeated .lr.utils.Value args = 2;</code>
       */
      public Builder addArgs(
          lr.utils.Utils.Value.Builder builderForValue) {
        copyOnWrite();
        instance.addArgs2(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .lr.utils.Value args = 2;</code>
       */
      public Builder addArgs(
          int index, lr.utils.Utils.Value.Builder builderForValue) {
        copyOnWrite();
        instance.addArgs2(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .lr.utils.Value args = 2;</code>
       */
      public Builder addAllArgs(
          java.lang.Iterable<? extends lr.utils.Utils.Value> values) {
        copyOnWrite();
        instance.addAllArgs2(values);
        return this;
      }
      /**
       * <code>repeated .lr.utils.Value args = 2;</code>
       */
      public Builder clearArgs() {
        copyOnWrite();
        instance.clearArgs2();
        return this;
      }
      /**
       * <code>repeated .lr.utils.Value args = 2;</code>
       */
      public Builder removeArgs(int index) {
        copyOnWrite();
        instance.removeArgs2(index);
        return this;
      }

      /**
       * <code>string tag = 3;</code>
       */
      @java.lang.Override
      public java.lang.String getTag() {
        return instance.getTag();
      }
      /**
       * <code>string tag = 3;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTagBytes() {
        return instance.getTagBytes();
      }
      /**
       * <code>string tag = 3;</code>
       */
      public Builder setTag(
          java.lang.String value) {
        copyOnWrite();
        instance.setTag2(value);
        return this;
      }
      /**
       * <code>string tag = 3;</code>
       */
      public Builder clearTag() {
        copyOnWrite();
        instance.clearTag2();
        return this;
      }
      /**
       * <code>string tag = 3;</code>
       */
      public Builder setTagBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTagBytes2(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LogEvent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "logLevel_",
              "args_",
              lr.utils.Utils.Value.class,
              "tag_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\f\u0002"+
                "\u001b\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<LogEvent> parser = PARSER;
          if (parser == null) {
            synchronized (LogEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<LogEvent>(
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


    private static final lr.core.Core.LogEvent DEFAULT_INSTANCE;
    static {
      LogEvent defaultInstance = new LogEvent();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        LogEvent.class, defaultInstance);
    }

    public static lr.core.Core.LogEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LogEvent> PARSER;

    public static com.google.protobuf.Parser<LogEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface LogEventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.lr.core.LogEvent.LogLevel logLevel = 1;</code>
     */
    int getLogLevelValue();
    /**
     * <code>.lr.core.LogEvent.LogLevel logLevel = 1;</code>
     */
    lr.core.Core.LogEvent.LogLevel getLogLevel();

    /**
     * <code>repeated .lr.utils.Value args = 2;</code>
     */
    java.util.List<lr.utils.Utils.Value> 
        getArgsList();
    /**
     * <code>repeated .lr.utils.Value args = 2;</code>
     */
    lr.utils.Utils.Value getArgs(int index);
    /**
     * <code>repeated .lr.utils.Value args = 2;</code>
     */
    int getArgsCount();

    /**
     * <code>string tag = 3;</code>
     */
    java.lang.String getTag();
    /**
     * <code>string tag = 3;</code>
     */
    com.google.protobuf.ByteString
        getTagBytes();
  }
  /**
   * Protobuf type {@code lr.core.Exception}
   */
  public  static final class Exception extends
      com.google.protobuf.GeneratedMessageLite<
          Exception, Exception.Builder> implements
      ExceptionOrBuilder {
    private Exception() {
      tags_ = com.google.protobuf.MapFieldLite.emptyMapField();
      extra_ = com.google.protobuf.MapFieldLite.emptyMapField();
      errorType_ = "";
      release_ = "";
      browserHref_ = "";
      browserUseragent_ = "";
      userName_ = "";
      userEmail_ = "";
      level_ = "";
      logger_ = "";
      ip_ = "";
      country_ = "";
      region_ = "";
      city_ = "";
      hashCode_ = "";
    }
    /**
     * Protobuf enum {@code lr.core.Exception.ExceptionType}
     */
    public enum ExceptionType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>UNHANDLED_REJECTION = 0;</code>
       */
      UNHANDLED_REJECTION(0),
      /**
       * <code>WINDOW = 1;</code>
       */
      WINDOW(1),
      /**
       * <code>MESSAGE = 2;</code>
       */
      MESSAGE(2),
      /**
       * <code>CONSOLE = 3;</code>
       */
      CONSOLE(3),
      /**
       * <code>ANDROID = 4;</code>
       */
      ANDROID(4),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>UNHANDLED_REJECTION = 0;</code>
       */
      public static final int UNHANDLED_REJECTION_VALUE = 0;
      /**
       * <code>WINDOW = 1;</code>
       */
      public static final int WINDOW_VALUE = 1;
      /**
       * <code>MESSAGE = 2;</code>
       */
      public static final int MESSAGE_VALUE = 2;
      /**
       * <code>CONSOLE = 3;</code>
       */
      public static final int CONSOLE_VALUE = 3;
      /**
       * <code>ANDROID = 4;</code>
       */
      public static final int ANDROID_VALUE = 4;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ExceptionType valueOf(int value) {
        return forNumber(value);
      }

      public static ExceptionType forNumber(int value) {
        switch (value) {
          case 0: return UNHANDLED_REJECTION;
          case 1: return WINDOW;
          case 2: return MESSAGE;
          case 3: return CONSOLE;
          case 4: return ANDROID;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ExceptionType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          ExceptionType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ExceptionType>() {
              @java.lang.Override
              public ExceptionType findValueByNumber(int number) {
                return ExceptionType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return ExceptionTypeVerifier.INSTANCE;
      }

      private static final class ExceptionTypeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ExceptionTypeVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return ExceptionType.forNumber(number) != null;
              }
            };


      private final int value;

      private ExceptionType(int value) {
        this.value = value;
      }

    }

    public static final int EXCEPTIONTYPE_FIELD_NUMBER = 1;
    private int exceptionType_;
    /**
     * <code>.lr.core.Exception.ExceptionType exceptionType = 1;</code>
     */
    public int getExceptionTypeValue() {
      return exceptionType_;
    }
    /**
     * <code>.lr.core.Exception.ExceptionType exceptionType = 1;</code>
     */
    public ExceptionType getExceptionType() {
      ExceptionType result = ExceptionType.forNumber(exceptionType_);
      return result == null ? ExceptionType.UNRECOGNIZED : result;
    }
    /**
     * <code>.lr.core.Exception.ExceptionType exceptionType = 1;</code>
     */
    private void setExceptionTypeValue2(int value) {
        exceptionType_ = value;
      
    }
    /**
     * <code>.lr.core.Exception.ExceptionType exceptionType = 1;</code>
     */
    private void setExceptionType2(ExceptionType value) {
      exceptionType_ = value.getNumber();
      
    }
    /**
     * <code>.lr.core.Exception.ExceptionType exceptionType = 1;</code>
     */
    private void clearExceptionType2() {
      
      exceptionType_ = 0;
    }

    public static final int ERRORTYPE_FIELD_NUMBER = 2;
    private java.lang.String errorType_;
    /**
     * <code>string errorType = 2;</code>
     */
    public java.lang.String getErrorType() {
      return errorType_;
    }
    /**
     * <code>string errorType = 2;</code>
     */
    public com.google.protobuf.ByteString
        getErrorTypeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(errorType_);
    }
    /**
     * <code>string errorType = 2;</code>
     */
    private void setErrorType2(
        java.lang.String value) {
      value.getClass();
  
      errorType_ = value;
    }
    /**
     * <code>string errorType = 2;</code>
     */
    private void clearErrorType2() {
      
      errorType_ = getDefaultInstance().getErrorType();
    }
    /**
     * <code>string errorType = 2;</code>
     */
    private void setErrorTypeBytes2(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      errorType_ = value.toStringUtf8();
      
    }

    public static final int MESSAGE_FIELD_NUMBER = 3;
    private lr.utils.Utils.Value message_;
    /**
     * <code>.lr.utils.Value message = 3;</code>
     */
    public boolean hasMessage() {
      return message_ != null;
    }
    /**
     * <code>.lr.utils.Value message = 3;</code>
     */
    public lr.utils.Utils.Value getMessage() {
      return message_ == null ? lr.utils.Utils.Value.getDefaultInstance() : message_;
    }
    /**
     * <code>.lr.utils.Value message = 3;</code>
     */
    private void setMessage2(lr.utils.Utils.Value value) {
      value.getClass();
  message_ = value;
      
    }
    /**
     * <code>.lr.utils.Value message = 3;</code>
     */
    private void mergeMessage2(lr.utils.Utils.Value value) {
      value.getClass();
  if (message_ != null &&
        message_ != lr.utils.Utils.Value.getDefaultInstance()) {
      message_ =
        lr.utils.Utils.Value.newBuilder(message_).mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    
    }
    /**
     * <code>.lr.utils.Value message = 3;</code>
     */
    private void clearMessage2() {  message_ = null;
      
    }

    public static final int RELEASE_FIELD_NUMBER = 4;
    private java.lang.String release_;
    /**
     * <code>string release = 4;</code>
     */
    public java.lang.String getRelease() {
      return release_;
    }
    /**
     * <code>string release = 4;</code>
     */
    public com.google.protobuf.ByteString
        getReleaseBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(release_);
    }
    /**
     * <code>string release = 4;</code>
     */
    private void setRelease2(
        java.lang.String value) {
      value.getClass();
  
      release_ = value;
    }
    /**
     * <code>string release = 4;</code>
     */
    private void clearRelease2() {
      
      release_ = getDefaultInstance().getRelease();
    }
    /**
     * <code>string release = 4;</code>
     */
    private void setReleaseBytes2(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      release_ = value.toStringUtf8();
      
    }

    public static final int BROWSERHREF_FIELD_NUMBER = 5;
    private java.lang.String browserHref_;
    /**
     * <code>string browserHref = 5;</code>
     */
    public java.lang.String getBrowserHref() {
      return browserHref_;
    }
    /**
     * <code>string browserHref = 5;</code>
     */
    public com.google.protobuf.ByteString
        getBrowserHrefBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(browserHref_);
    }
    /**
     * <code>string browserHref = 5;</code>
     */
    private void setBrowserHref2(
        java.lang.String value) {
      value.getClass();
  
      browserHref_ = value;
    }
    /**
     * <code>string browserHref = 5;</code>
     */
    private void clearBrowserHref2() {
      
      browserHref_ = getDefaultInstance().getBrowserHref();
    }
    /**
     * <code>string browserHref = 5;</code>
     */
    private void setBrowserHrefBytes2(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      browserHref_ = value.toStringUtf8();
      
    }

    public static final int BROWSERUSERAGENT_FIELD_NUMBER = 6;
    private java.lang.String browserUseragent_;
    /**
     * <code>string browserUseragent = 6;</code>
     */
    public java.lang.String getBrowserUseragent() {
      return browserUseragent_;
    }
    /**
     * <code>string browserUseragent = 6;</code>
     */
    public com.google.protobuf.ByteString
        getBrowserUseragentBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(browserUseragent_);
    }
    /**
     * <code>string browserUseragent = 6;</code>
     */
    private void setBrowserUseragent2(
        java.lang.String value) {
      value.getClass();
  
      browserUseragent_ = value;
    }
    /**
     * <code>string browserUseragent = 6;</code>
     */
    private void clearBrowserUseragent2() {
      
      browserUseragent_ = getDefaultInstance().getBrowserUseragent();
    }
    /**
     * <code>string browserUseragent = 6;</code>
     */
    private void setBrowserUseragentBytes2(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      browserUseragent_ = value.toStringUtf8();
      
    }

    public static final int USERNAME_FIELD_NUMBER = 7;
    private java.lang.String userName_;
    /**
     * <code>string userName = 7;</code>
     */
    public java.lang.String getUserName() {
      return userName_;
    }
    /**
     * <code>string userName = 7;</code>
     */
    public com.google.protobuf.ByteString
        getUserNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userName_);
    }
    /**
     * <code>string userName = 7;</code>
     */
    private void setUserName2(
        java.lang.String value) {
      value.getClass();
  
      userName_ = value;
    }
    /**
     * <code>string userName = 7;</code>
     */
    private void clearUserName2() {
      
      userName_ = getDefaultInstance().getUserName();
    }
    /**
     * <code>string userName = 7;</code>
     */
    private void setUserNameBytes2(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      userName_ = value.toStringUtf8();
      
    }

    public static final int USEREMAIL_FIELD_NUMBER = 8;
    private java.lang.String userEmail_;
    /**
     * <code>string userEmail = 8;</code>
     */
    public java.lang.String getUserEmail() {
      return userEmail_;
    }
    /**
     * <code>string userEmail = 8;</code>
     */
    public com.google.protobuf.ByteString
        getUserEmailBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userEmail_);
    }
    /**
     * <code>string userEmail = 8;</code>
     */
    private void setUserEmail2(
        java.lang.String value) {
      value.getClass();
  
      userEmail_ = value;
    }
    /**
     * <code>string userEmail = 8;</code>
     */
    private void clearUserEmail2() {
      
      userEmail_ = getDefaultInstance().getUserEmail();
    }
    /**
     * <code>string userEmail = 8;</code>
     */
    private void setUserEmailBytes2(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      userEmail_ = value.toStringUtf8();
      
    }

    public static final int LEVEL_FIELD_NUMBER = 9;
    private java.lang.String level_;
    /**
     * <code>string level = 9;</code>
     */
    public java.lang.String getLevel() {
      return level_;
    }
    /**
     * <code>string level = 9;</code>
     */
    public com.google.protobuf.ByteString
        getLevelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(level_);
    }
    /**
     * <code>string level = 9;</code>
     */
    private void setLevel2(
        java.lang.String value) {
      value.getClass();
  
      level_ = value;
    }
    /**
     * <code>string level = 9;</code>
     */
    private void clearLevel2() {
      
      level_ = getDefaultInstance().getLevel();
    }
    /**
     * <code>string level = 9;</code>
     */
    private void setLevelBytes2(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      level_ = value.toStringUtf8();
      
    }

    public static final int LOGGER_FIELD_NUMBER = 10;
    private java.lang.String logger_;
    /**
     * <code>string logger = 10;</code>
     */
    public java.lang.String getLogger() {
      return logger_;
    }
    /**
     * <code>string logger = 10;</code>
     */
    public com.google.protobuf.ByteString
        getLoggerBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(logger_);
    }
    /**
     * <code>string logger = 10;</code>
     */
    private void setLogger2(
        java.lang.String value) {
      value.getClass();
  
      logger_ = value;
    }
    /**
     * <code>string logger = 10;</code>
     */
    private void clearLogger2() {
      
      logger_ = getDefaultInstance().getLogger();
    }
    /**
     * <code>string logger = 10;</code>
     */
    private void setLoggerBytes2(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      logger_ = value.toStringUtf8();
      
    }

    public static final int TAGS_FIELD_NUMBER = 11;
    private static final class TagsDefaultEntryHolder {
      static final com.google.protobuf.MapEntryLite<
          java.lang.String, java.lang.String> defaultEntry =
              com.google.protobuf.MapEntryLite
              .<java.lang.String, java.lang.String>newDefaultInstance(
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "",
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "");
    }
    private com.google.protobuf.MapFieldLite<
        java.lang.String, java.lang.String> tags_;
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetTags() {
      return tags_;
    }
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetMutableTags() {
      if (!tags_.isMutable()) {
        tags_ = tags_.mutableCopy();
       }
      return tags_;
    }
    /**
     * <code>map&lt;string, string&gt; tags = 11;</code>
     */
    @java.lang.Override
    public int getTagsCount() {
      return internalGetTags().size();
    }
    /**
     * <code>map&lt;string, string&gt; tags = 11;</code>
     */
    @java.lang.Override
    public boolean containsTags(
        java.lang.String key) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      return internalGetTags().containsKey(key);
    }
    /**
     * Use {@link #getTagsMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getTags() {
      return getTagsMap();
    }
    /**
     * <code>map&lt;string, string&gt; tags = 11;</code>
     */
    @java.lang.Override
    public java.util.Map<java.lang.String, java.lang.String> getTagsMap() {
      return java.util.Collections.unmodifiableMap(
          internalGetTags());
    }
    /**
     * <code>map&lt;string, string&gt; tags = 11;</code>
     */
    @java.lang.Override
    public /* nullable */
java.lang.String getTagsOrDefault(
        java.lang.String key,
        /* nullable */
java.lang.String defaultValue) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String> map =
          internalGetTags();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; tags = 11;</code>
     */
    @java.lang.Override
    public java.lang.String getTagsOrThrow(
        java.lang.String key) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String> map =
          internalGetTags();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    private java.util.Map<java.lang.String, java.lang.String>
    mutableTags() {
      return internalGetMutableTags();
    }

    public static final int EXTRA_FIELD_NUMBER = 12;
    private static final class ExtraDefaultEntryHolder {
      static final com.google.protobuf.MapEntryLite<
          java.lang.String, java.lang.String> defaultEntry =
              com.google.protobuf.MapEntryLite
              .<java.lang.String, java.lang.String>newDefaultInstance(
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "",
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "");
    }
    private com.google.protobuf.MapFieldLite<
        java.lang.String, java.lang.String> extra_;
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetExtra() {
      return extra_;
    }
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetMutableExtra() {
      if (!extra_.isMutable()) {
        extra_ = extra_.mutableCopy();
       }
      return extra_;
    }
    /**
     * <code>map&lt;string, string&gt; extra = 12;</code>
     */
    @java.lang.Override
    public int getExtraCount() {
      return internalGetExtra().size();
    }
    /**
     * <code>map&lt;string, string&gt; extra = 12;</code>
     */
    @java.lang.Override
    public boolean containsExtra(
        java.lang.String key) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      return internalGetExtra().containsKey(key);
    }
    /**
     * Use {@link #getExtraMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getExtra() {
      return getExtraMap();
    }
    /**
     * <code>map&lt;string, string&gt; extra = 12;</code>
     */
    @java.lang.Override
    public java.util.Map<java.lang.String, java.lang.String> getExtraMap() {
      return java.util.Collections.unmodifiableMap(
          internalGetExtra());
    }
    /**
     * <code>map&lt;string, string&gt; extra = 12;</code>
     */
    @java.lang.Override
    public /* nullable */
java.lang.String getExtraOrDefault(
        java.lang.String key,
        /* nullable */
java.lang.String defaultValue) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String> map =
          internalGetExtra();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; extra = 12;</code>
     */
    @java.lang.Override
    public java.lang.String getExtraOrThrow(
        java.lang.String key) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String> map =
          internalGetExtra();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    private java.util.Map<java.lang.String, java.lang.String>
    mutableExtra() {
      return internalGetMutableExtra();
    }

    public static final int IP_FIELD_NUMBER = 13;
    private java.lang.String ip_;
    /**
     * <code>string ip = 13;</code>
     */
    public java.lang.String getIp() {
      return ip_;
    }
    /**
     * <code>string ip = 13;</code>
     */
    public com.google.protobuf.ByteString
        getIpBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(ip_);
    }
    /**
     * <code>string ip = 13;</code>
     */
    private void setIp2(
        java.lang.String value) {
      value.getClass();
  
      ip_ = value;
    }
    /**
     * <code>string ip = 13;</code>
     */
    private void clearIp2() {
      
      ip_ = getDefaultInstance().getIp();
    }
    /**
     * <code>string ip = 13;</code>
     */
    private void setIpBytes2(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ip_ = value.toStringUtf8();
      
    }

    public static final int COUNTRY_FIELD_NUMBER = 14;
    private java.lang.String country_;
    /**
     * <code>string country = 14;</code>
     */
    public java.lang.String getCountry() {
      return country_;
    }
    /**
     * <code>string country = 14;</code>
     */
    public com.google.protobuf.ByteString
        getCountryBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(country_);
    }
    /**
     * <code>string country = 14;</code>
     */
    private void setCountry2(
        java.lang.String value) {
      value.getClass();
  
      country_ = value;
    }
    /**
     * <code>string country = 14;</code>
     */
    private void clearCountry2() {
      
      country_ = getDefaultInstance().getCountry();
    }
    /**
     * <code>string country = 14;</code>
     */
    private void setCountryBytes2(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      country_ = value.toStringUtf8();
      
    }

    public static final int REGION_FIELD_NUMBER = 15;
    private java.lang.String region_;
    /**
     * <code>string region = 15;</code>
     */
    public java.lang.String getRegion() {
      return region_;
    }
    /**
     * <code>string region = 15;</code>
     */
    public com.google.protobuf.ByteString
        getRegionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(region_);
    }
    /**
     * <code>string region = 15;</code>
     */
    private void setRegion2(
        java.lang.String value) {
      value.getClass();
  
      region_ = value;
    }
    /**
     * <code>string region = 15;</code>
     */
    private void clearRegion2() {
      
      region_ = getDefaultInstance().getRegion();
    }
    /**
     * <code>string region = 15;</code>
     */
    private void setRegionBytes2(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      region_ = value.toStringUtf8();
      
    }

    public static final int CITY_FIELD_NUMBER = 16;
    private java.lang.String city_;
    /**
     * <code>string city = 16;</code>
     */
    public java.lang.String getCity() {
      return city_;
    }
    /**
     * <code>string city = 16;</code>
     */
    public com.google.protobuf.ByteString
        getCityBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(city_);
    }
    /**
     * <code>string city = 16;</code>
     */
    private void setCity2(
        java.lang.String value) {
      value.getClass();
  
      city_ = value;
    }
    /**
     * <code>string city = 16;</code>
     */
    private void clearCity2() {
      
      city_ = getDefaultInstance().getCity();
    }
    /**
     * <code>string city = 16;</code>
     */
    private void setCityBytes2(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      city_ = value.toStringUtf8();
      
    }

    public static final int LATITUDE_FIELD_NUMBER = 17;
    private float latitude_;
    /**
     * <code>float latitude = 17;</code>
     */
    public float getLatitude() {
      return latitude_;
    }
    /**
     * <code>float latitude = 17;</code>
     */
    private void setLatitude2(float value) {
      
      latitude_ = value;
    }
    /**
     * <code>float latitude = 17;</code>
     */
    private void clearLatitude2() {
      
      latitude_ = 0F;
    }

    public static final int LONGITUDE_FIELD_NUMBER = 18;
    private float longitude_;
    /**
     * <code>float longitude = 18;</code>
     */
    public float getLongitude() {
      return longitude_;
    }
    /**
     * <code>float longitude = 18;</code>
     */
    private void setLongitude2(float value) {
      
      longitude_ = value;
    }
    /**
     * <code>float longitude = 18;</code>
     */
    private void clearLongitude2() {
      
      longitude_ = 0F;
    }

    public static final int COUNT_FIELD_NUMBER = 19;
    private int count_;
    /**
     * <code>uint32 count = 19;</code>
     */
    public int getCount() {
      return count_;
    }
    /**
     * <code>uint32 count = 19;</code>
     */
    private void setCount2(int value) {

      count_ = value;
    }
    /**
     * <code>uint32 count = 19;</code>
     */
    private void clearCount2() {
      
      count_ = 0;
    }

    public static final int HASHCODE_FIELD_NUMBER = 20;
    private java.lang.String hashCode_;
    /**
     * <code>string hashCode = 20;</code>
     */
    public java.lang.String getHashCode() {
      return hashCode_;
    }
    /**
     * <code>string hashCode = 20;</code>
     */
    public com.google.protobuf.ByteString
        getHashCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(hashCode_);
    }
    /**
     * <code>string hashCode = 20;</code>
     */
    private void setHashCode2(
        java.lang.String value) {
      value.getClass();
  
      hashCode_ = value;
    }
    /**
     * <code>string hashCode = 20;</code>
     */
    private void clearHashCode2() {
      
      hashCode_ = getDefaultInstance().getHashCode();
    }
    /**
     * <code>string hashCode = 20;</code>
     */
    private void setHashCodeBytes2(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      hashCode_ = value.toStringUtf8();
      
    }

    public static final int MESSAGEARGS_FIELD_NUMBER = 21;
    private lr.utils.Utils.Value messageArgs_;
    /**
     * <code>.lr.utils.Value messageArgs = 21;</code>
     */
    public boolean hasMessageArgs() {
      return messageArgs_ != null;
    }
    /**
     * <code>.lr.utils.Value messageArgs = 21;</code>
     */
    public lr.utils.Utils.Value getMessageArgs() {
      return messageArgs_ == null ? lr.utils.Utils.Value.getDefaultInstance() : messageArgs_;
    }
    /**
     * <code>.lr.utils.Value messageArgs = 21;</code>
     */
    private void setMessageArgs2(lr.utils.Utils.Value value) {
      value.getClass();
  messageArgs_ = value;
      
    }
    /**
     * <code>.lr.utils.Value messageArgs = 21;</code>
     */
    private void mergeMessageArgs2(lr.utils.Utils.Value value) {
      value.getClass();
  if (messageArgs_ != null &&
        messageArgs_ != lr.utils.Utils.Value.getDefaultInstance()) {
      messageArgs_ =
        lr.utils.Utils.Value.newBuilder(messageArgs_).mergeFrom(value).buildPartial();
    } else {
      messageArgs_ = value;
    }
    
    }
    /**
     * <code>.lr.utils.Value messageArgs = 21;</code>
     */
    private void clearMessageArgs2() {  messageArgs_ = null;
      
    }

    public static lr.core.Core.Exception parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static lr.core.Core.Exception parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static lr.core.Core.Exception parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static lr.core.Core.Exception parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static lr.core.Core.Exception parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static lr.core.Core.Exception parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static lr.core.Core.Exception parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static lr.core.Core.Exception parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static lr.core.Core.Exception parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static lr.core.Core.Exception parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static lr.core.Core.Exception parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static lr.core.Core.Exception parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(lr.core.Core.Exception prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code lr.core.Exception}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          lr.core.Core.Exception, Builder> implements
        lr.core.Core.ExceptionOrBuilder {
      // Construct using lr.core.Core.Exception.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.lr.core.Exception.ExceptionType exceptionType = 1;</code>
       */
      @java.lang.Override
      public int getExceptionTypeValue() {
        return instance.getExceptionTypeValue();
      }
      /**
       * <code>.lr.core.Exception.ExceptionType exceptionType = 1;</code>
       */
      public Builder setExceptionTypeValue(int value) {
        copyOnWrite();
        instance.setExceptionTypeValue2(value);
        return this;
      }
      /**
       * <code>.lr.core.Exception.ExceptionType exceptionType = 1;</code>
       */
      @java.lang.Override
      public ExceptionType getExceptionType() {
        return instance.getExceptionType();
      }
      /**
       * <code>.lr.core.Exception.ExceptionType exceptionType = 1;</code>
       */
      public Builder setExceptionType(ExceptionType value) {
        copyOnWrite();
        instance.setExceptionType2(value);
        return this;
      }
      /**
       * <code>.lr.core.Exception.ExceptionType exceptionType = 1;</code>
       */
      public Builder clearExceptionType() {
        copyOnWrite();
        instance.clearExceptionType2();
        return this;
      }

      /**
       * <code>string errorType = 2;</code>
       */
      @java.lang.Override
      public java.lang.String getErrorType() {
        return instance.getErrorType();
      }
      /**
       * <code>string errorType = 2;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getErrorTypeBytes() {
        return instance.getErrorTypeBytes();
      }
      /**
       * <code>string errorType = 2;</code>
       */
      public Builder setErrorType(
          java.lang.String value) {
        copyOnWrite();
        instance.setErrorType2(value);
        return this;
      }
      /**
       * <code>string errorType = 2;</code>
       */
      public Builder clearErrorType() {
        copyOnWrite();
        instance.clearErrorType2();
        return this;
      }
      /**
       * <code>string errorType = 2;</code>
       */
      public Builder setErrorTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setErrorTypeBytes2(value);
        return this;
      }

      /**
       * <code>.lr.utils.Value message = 3;</code>
       */
      @java.lang.Override
      public boolean hasMessage() {
        return instance.hasMessage();
      }
      /**
       * <code>.lr.utils.Value message = 3;</code>
       */
      @java.lang.Override
      public lr.utils.Utils.Value getMessage() {
        return instance.getMessage();
      }
      /**
       * <code>.lr.utils.Value message = 3;</code>
       */
      public Builder setMessage(lr.utils.Utils.Value value) {
        copyOnWrite();
        instance.setMessage2(value);
        return this;
        }
      /**
       * <code>.lr.utils.Value message = 3;</code>
       */
      public Builder setMessage(
          lr.utils.Utils.Value.Builder builderForValue) {
        copyOnWrite();
        instance.setMessage2(builderForValue.build());
        return this;
      }
      /**
       * <code>.lr.utils.Value message = 3;</code>
       */
      public Builder mergeMessage(lr.utils.Utils.Value value) {
        copyOnWrite();
        instance.mergeMessage2(value);
        return this;
      }
      /**
       * <code>.lr.utils.Value message = 3;</code>
       */
      public Builder clearMessage() {  copyOnWrite();
        instance.clearMessage2();
        return this;
      }

      /**
       * <code>string release = 4;</code>
       */
      @java.lang.Override
      public java.lang.String getRelease() {
        return instance.getRelease();
      }
      /**
       * <code>string release = 4;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getReleaseBytes() {
        return instance.getReleaseBytes();
      }
      /**
       * <code>string release = 4;</code>
       */
      public Builder setRelease(
          java.lang.String value) {
        copyOnWrite();
        instance.setRelease2(value);
        return this;
      }
      /**
       * <code>string release = 4;</code>
       */
      public Builder clearRelease() {
        copyOnWrite();
        instance.clearRelease2();
        return this;
      }
      /**
       * <code>string release = 4;</code>
       */
      public Builder setReleaseBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setReleaseBytes2(value);
        return this;
      }

      /**
       * <code>string browserHref = 5;</code>
       */
      @java.lang.Override
      public java.lang.String getBrowserHref() {
        return instance.getBrowserHref();
      }
      /**
       * <code>string browserHref = 5;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBrowserHrefBytes() {
        return instance.getBrowserHrefBytes();
      }
      /**
       * <code>string browserHref = 5;</code>
       */
      public Builder setBrowserHref(
          java.lang.String value) {
        copyOnWrite();
        instance.setBrowserHref2(value);
        return this;
      }
      /**
       * <code>string browserHref = 5;</code>
       */
      public Builder clearBrowserHref() {
        copyOnWrite();
        instance.clearBrowserHref2();
        return this;
      }
      /**
       * <code>string browserHref = 5;</code>
       */
      public Builder setBrowserHrefBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBrowserHrefBytes2(value);
        return this;
      }

      /**
       * <code>string browserUseragent = 6;</code>
       */
      @java.lang.Override
      public java.lang.String getBrowserUseragent() {
        return instance.getBrowserUseragent();
      }
      /**
       * <code>string browserUseragent = 6;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBrowserUseragentBytes() {
        return instance.getBrowserUseragentBytes();
      }
      /**
       * <code>string browserUseragent = 6;</code>
       */
      public Builder setBrowserUseragent(
          java.lang.String value) {
        copyOnWrite();
        instance.setBrowserUseragent2(value);
        return this;
      }
      /**
       * <code>string browserUseragent = 6;</code>
       */
      public Builder clearBrowserUseragent() {
        copyOnWrite();
        instance.clearBrowserUseragent2();
        return this;
      }
      /**
       * <code>string browserUseragent = 6;</code>
       */
      public Builder setBrowserUseragentBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBrowserUseragentBytes2(value);
        return this;
      }

      /**
       * <code>string userName = 7;</code>
       */
      @java.lang.Override
      public java.lang.String getUserName() {
        return instance.getUserName();
      }
      /**
       * <code>string userName = 7;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUserNameBytes() {
        return instance.getUserNameBytes();
      }
      /**
       * <code>string userName = 7;</code>
       */
      public Builder setUserName(
          java.lang.String value) {
        copyOnWrite();
        instance.setUserName2(value);
        return this;
      }
      /**
       * <code>string userName = 7;</code>
       */
      public Builder clearUserName() {
        copyOnWrite();
        instance.clearUserName2();
        return this;
      }
      /**
       * <code>string userName = 7;</code>
       */
      public Builder setUserNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserNameBytes2(value);
        return this;
      }

      /**
       * <code>string userEmail = 8;</code>
       */
      @java.lang.Override
      public java.lang.String getUserEmail() {
        return instance.getUserEmail();
      }
      /**
       * <code>string userEmail = 8;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUserEmailBytes() {
        return instance.getUserEmailBytes();
      }
      /**
       * <code>string userEmail = 8;</code>
       */
      public Builder setUserEmail(
          java.lang.String value) {
        copyOnWrite();
        instance.setUserEmail2(value);
        return this;
      }
      /**
       * <code>string userEmail = 8;</code>
       */
      public Builder clearUserEmail() {
        copyOnWrite();
        instance.clearUserEmail2();
        return this;
      }
      /**
       * <code>string userEmail = 8;</code>
       */
      public Builder setUserEmailBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserEmailBytes2(value);
        return this;
      }

      /**
       * <code>string level = 9;</code>
       */
      @java.lang.Override
      public java.lang.String getLevel() {
        return instance.getLevel();
      }
      /**
       * <code>string level = 9;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLevelBytes() {
        return instance.getLevelBytes();
      }
      /**
       * <code>string level = 9;</code>
       */
      public Builder setLevel(
          java.lang.String value) {
        copyOnWrite();
        instance.setLevel2(value);
        return this;
      }
      /**
       * <code>string level = 9;</code>
       */
      public Builder clearLevel() {
        copyOnWrite();
        instance.clearLevel2();
        return this;
      }
      /**
       * <code>string level = 9;</code>
       */
      public Builder setLevelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLevelBytes2(value);
        return this;
      }

      /**
       * <code>string logger = 10;</code>
       */
      @java.lang.Override
      public java.lang.String getLogger() {
        return instance.getLogger();
      }
      /**
       * <code>string logger = 10;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLoggerBytes() {
        return instance.getLoggerBytes();
      }
      /**
       * <code>string logger = 10;</code>
       */
      public Builder setLogger(
          java.lang.String value) {
        copyOnWrite();
        instance.setLogger2(value);
        return this;
      }
      /**
       * <code>string logger = 10;</code>
       */
      public Builder clearLogger() {
        copyOnWrite();
        instance.clearLogger2();
        return this;
      }
      /**
       * <code>string logger = 10;</code>
       */
      public Builder setLoggerBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLoggerBytes2(value);
        return this;
      }


      @java.lang.Override
      public int getTagsCount() {
        return instance.getTagsMap().size();
      }
      /**
       * <code>map&lt;string, string&gt; tags = 11;</code>
       */

      @java.lang.Override
      public boolean containsTags(
          java.lang.String key) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        return instance.getTagsMap().containsKey(key);
      }

      public Builder clearTags() {
        copyOnWrite();
        instance.mutableTags().clear();
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; tags = 11;</code>
       */

      public Builder removeTags(
          java.lang.String key) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        copyOnWrite();
        instance.mutableTags().remove(key);
        return this;
      }
      @java.lang.Deprecated
      @java.lang.Override
      public java.util.Map<java.lang.String, java.lang.String> getTags() {
        return getTagsMap();
      }
      /**
       * <code>map&lt;string, string&gt; tags = 11;</code>
       */
      @java.lang.Override
      public java.util.Map<java.lang.String, java.lang.String> getTagsMap() {
        return java.util.Collections.unmodifiableMap(
            instance.getTagsMap());
      }
      /**
       * <code>map&lt;string, string&gt; tags = 11;</code>
       */
      @java.lang.Override

      public /* nullable */
java.lang.String getTagsOrDefault(
          java.lang.String key,
          /* nullable */
java.lang.String defaultValue) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        java.util.Map<java.lang.String, java.lang.String> map =
            instance.getTagsMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      /**
       * <code>map&lt;string, string&gt; tags = 11;</code>
       */
      @java.lang.Override

      public java.lang.String getTagsOrThrow(
          java.lang.String key) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        java.util.Map<java.lang.String, java.lang.String> map =
            instance.getTagsMap();
        if (!map.containsKey(key)) {
          throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
      }

      public Builder putTags(
          java.lang.String key,
          java.lang.String value) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        if (value == null) { throw new java.lang.NullPointerException(); }
        copyOnWrite();
        instance.mutableTags().put(key, value);
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; tags = 11;</code>
       */

      public Builder putAllTags(
          java.util.Map<java.lang.String, java.lang.String> values) {
        copyOnWrite();
        instance.mutableTags().putAll(values);
        return this;
      }


      @java.lang.Override
      public int getExtraCount() {
        return instance.getExtraMap().size();
      }
      /**
       * <code>map&lt;string, string&gt; extra = 12;</code>
       */

      @java.lang.Override
      public boolean containsExtra(
          java.lang.String key) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        return instance.getExtraMap().containsKey(key);
      }

      public Builder clearExtra() {
        copyOnWrite();
        instance.mutableExtra().clear();
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; extra = 12;</code>
       */

      public Builder removeExtra(
          java.lang.String key) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        copyOnWrite();
        instance.mutableExtra().remove(key);
        return this;
      }
      @java.lang.Deprecated
      @java.lang.Override
      public java.util.Map<java.lang.String, java.lang.String> getExtra() {
        return getExtraMap();
      }
      /**
       * <code>map&lt;string, string&gt; extra = 12;</code>
       */
      @java.lang.Override
      public java.util.Map<java.lang.String, java.lang.String> getExtraMap() {
        return java.util.Collections.unmodifiableMap(
            instance.getExtraMap());
      }
      /**
       * <code>map&lt;string, string&gt; extra = 12;</code>
       */
      @java.lang.Override

      public /* nullable */
java.lang.String getExtraOrDefault(
          java.lang.String key,
          /* nullable */
java.lang.String defaultValue) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        java.util.Map<java.lang.String, java.lang.String> map =
            instance.getExtraMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      /**
       * <code>map&lt;string, string&gt; extra = 12;</code>
       */
      @java.lang.Override

      public java.lang.String getExtraOrThrow(
          java.lang.String key) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        java.util.Map<java.lang.String, java.lang.String> map =
            instance.getExtraMap();
        if (!map.containsKey(key)) {
          throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
      }

      public Builder putExtra(
          java.lang.String key,
          java.lang.String value) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        if (value == null) { throw new java.lang.NullPointerException(); }
        copyOnWrite();
        instance.mutableExtra().put(key, value);
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; extra = 12;</code>
       */

      public Builder putAllExtra(
          java.util.Map<java.lang.String, java.lang.String> values) {
        copyOnWrite();
        instance.mutableExtra().putAll(values);
        return this;
      }

      /**
       * <code>string ip = 13;</code>
       */
      @java.lang.Override
      public java.lang.String getIp() {
        return instance.getIp();
      }
      /**
       * <code>string ip = 13;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIpBytes() {
        return instance.getIpBytes();
      }
      /**
       * <code>string ip = 13;</code>
       */
      public Builder setIp(
          java.lang.String value) {
        copyOnWrite();
        instance.setIp2(value);
        return this;
      }
      /**
       * <code>string ip = 13;</code>
       */
      public Builder clearIp() {
        copyOnWrite();
        instance.clearIp2();
        return this;
      }
      /**
       * <code>string ip = 13;</code>
       */
      public Builder setIpBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIpBytes2(value);
        return this;
      }

      /**
       * <code>string country = 14;</code>
       */
      @java.lang.Override
      public java.lang.String getCountry() {
        return instance.getCountry();
      }
      /**
       * <code>string country = 14;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCountryBytes() {
        return instance.getCountryBytes();
      }
      /**
       * <code>string country = 14;</code>
       */
      public Builder setCountry(
          java.lang.String value) {
        copyOnWrite();
        instance.setCountry2(value);
        return this;
      }
      /**
       * <code>string country = 14;</code>
       */
      public Builder clearCountry() {
        copyOnWrite();
        instance.clearCountry2();
        return this;
      }
      /**
       * <code>string country = 14;</code>
       */
      public Builder setCountryBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCountryBytes2(value);
        return this;
      }

      /**
       * <code>string region = 15;</code>
       */
      @java.lang.Override
      public java.lang.String getRegion() {
        return instance.getRegion();
      }
      /**
       * <code>string region = 15;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getRegionBytes() {
        return instance.getRegionBytes();
      }
      /**
       * <code>string region = 15;</code>
       */
      public Builder setRegion(
          java.lang.String value) {
        copyOnWrite();
        instance.setRegion2(value);
        return this;
      }
      /**
       * <code>string region = 15;</code>
       */
      public Builder clearRegion() {
        copyOnWrite();
        instance.clearRegion2();
        return this;
      }
      /**
       * <code>string region = 15;</code>
       */
      public Builder setRegionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRegionBytes2(value);
        return this;
      }

      /**
       * <code>string city = 16;</code>
       */
      @java.lang.Override
      public java.lang.String getCity() {
        return instance.getCity();
      }
      /**
       * <code>string city = 16;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCityBytes() {
        return instance.getCityBytes();
      }
      /**
       * <code>string city = 16;</code>
       */
      public Builder setCity(
          java.lang.String value) {
        copyOnWrite();
        instance.setCity2(value);
        return this;
      }
      /**
       * <code>string city = 16;</code>
       */
      public Builder clearCity() {
        copyOnWrite();
        instance.clearCity2();
        return this;
      }
      /**
       * <code>string city = 16;</code>
       */
      public Builder setCityBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCityBytes2(value);
        return this;
      }

      /**
       * <code>float latitude = 17;</code>
       */
      @java.lang.Override
      public float getLatitude() {
        return instance.getLatitude();
      }
      /**
       * <code>float latitude = 17;</code>
       */
      public Builder setLatitude(float value) {
        copyOnWrite();
        instance.setLatitude2(value);
        return this;
      }
      /**
       * <code>float latitude = 17;</code>
       */
      public Builder clearLatitude() {
        copyOnWrite();
        instance.clearLatitude2();
        return this;
      }

      /**
       * <code>float longitude = 18;</code>
       */
      @java.lang.Override
      public float getLongitude() {
        return instance.getLongitude();
      }
      /**
       * <code>float longitude = 18;</code>
       */
      public Builder setLongitude(float value) {
        copyOnWrite();
        instance.setLongitude2(value);
        return this;
      }
      /**
       * <code>float longitude = 18;</code>
       */
      public Builder clearLongitude() {
        copyOnWrite();
        instance.clearLongitude2();
        return this;
      }

      /**
       * <code>uint32 count = 19;</code>
       */
      @java.lang.Override
      public int getCount() {
        return instance.getCount();
      }
      /**
       * <code>uint32 count = 19;</code>
       */
      public Builder setCount(int value) {
        copyOnWrite();
        instance.setCount2(value);
        return this;
      }
      /**
       * <code>uint32 count = 19;</code>
       */
      public Builder clearCount() {
        copyOnWrite();
        instance.clearCount2();
        return this;
      }

      /**
       * <code>string hashCode = 20;</code>
       */
      @java.lang.Override
      public java.lang.String getHashCode() {
        return instance.getHashCode();
      }
      /**
       * <code>string hashCode = 20;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getHashCodeBytes() {
        return instance.getHashCodeBytes();
      }
      /**
       * <code>string hashCode = 20;</code>
       */
      public Builder setHashCode(
          java.lang.String value) {
        copyOnWrite();
        instance.setHashCode2(value);
        return this;
      }
      /**
       * <code>string hashCode = 20;</code>
       */
      public Builder clearHashCode() {
        copyOnWrite();
        instance.clearHashCode2();
        return this;
      }
      /**
       * <code>string hashCode = 20;</code>
       */
      public Builder setHashCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHashCodeBytes2(value);
        return this;
      }

      /**
       * <code>.lr.utils.Value messageArgs = 21;</code>
       */
      @java.lang.Override
      public boolean hasMessageArgs() {
        return instance.hasMessageArgs();
      }
      /**
       * <code>.lr.utils.Value messageArgs = 21;</code>
       */
      @java.lang.Override
      public lr.utils.Utils.Value getMessageArgs() {
        return instance.getMessageArgs();
      }
      /**
       * <code>.lr.utils.Value messageArgs = 21;</code>
       */
      public Builder setMessageArgs(lr.utils.Utils.Value value) {
        copyOnWrite();
        instance.setMessageArgs2(value);
        return this;
        }
      /**
       * <code>.lr.utils.Value messageArgs = 21;</code>
       */
      public Builder setMessageArgs(
          lr.utils.Utils.Value.Builder builderForValue) {
        copyOnWrite();
        instance.setMessageArgs2(builderForValue.build());
        return this;
      }
      /**
       * <code>.lr.utils.Value messageArgs = 21;</code>
       */
      public Builder mergeMessageArgs(lr.utils.Utils.Value value) {
        copyOnWrite();
        instance.mergeMessageArgs2(value);
        return this;
      }
      /**
       * <code>.lr.utils.Value messageArgs = 21;</code>
       */
      public Builder clearMessageArgs() {  copyOnWrite();
        instance.clearMessageArgs2();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Exception();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "exceptionType_",
              "errorType_",
              "message_",
              "release_",
              "browserHref_",
              "browserUseragent_",
              "userName_",
              "userEmail_",
              "level_",
              "logger_",
              "tags_",
              TagsDefaultEntryHolder.defaultEntry,
              "extra_",
              ExtraDefaultEntryHolder.defaultEntry,
              "ip_",
              "country_",
              "region_",
              "city_",
              "latitude_",
              "longitude_",
              "count_",
              "hashCode_",
              "messageArgs_",
            };
            String info =
                "\u0000\u0015\u0000\u0000\u0001\u0015\u0015\u0002\u0000\u0000\u0001\f\u0002"+
                "\u0208\u0003\t\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t"+
                "\u0208\n\u0208\u000b2\f2\r\u0208\u000e\u0208\u000f\u0208\u0010\u0208\u0011"+
                "\u0001\u0012\u0001\u0013\u000b\u0014\u0208\u0015\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Exception> parser = PARSER;
          if (parser == null) {
            synchronized (Exception.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Exception>(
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


    private static final lr.core.Core.Exception DEFAULT_INSTANCE;
    static {
      Exception defaultInstance = new Exception();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Exception.class, defaultInstance);
    }

    public static lr.core.Core.Exception getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Exception> PARSER;

    public static com.google.protobuf.Parser<Exception> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ExceptionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.lr.core.Exception.ExceptionType exceptionType = 1;</code>
     */
    int getExceptionTypeValue();
    /**
     * <code>.lr.core.Exception.ExceptionType exceptionType = 1;</code>
     */
    lr.core.Core.Exception.ExceptionType getExceptionType();

    /**
     * <code>string errorType = 2;</code>
     */
    java.lang.String getErrorType();
    /**
     * <code>string errorType = 2;</code>
     */
    com.google.protobuf.ByteString
        getErrorTypeBytes();

    /**
     * <code>.lr.utils.Value message = 3;</code>
     */
    boolean hasMessage();
    /**
     * <code>.lr.utils.Value message = 3;</code>
     */
    lr.utils.Utils.Value getMessage();

    /**
     * <code>string release = 4;</code>
     */
    java.lang.String getRelease();
    /**
     * <code>string release = 4;</code>
     */
    com.google.protobuf.ByteString
        getReleaseBytes();

    /**
     * <code>string browserHref = 5;</code>
     */
    java.lang.String getBrowserHref();
    /**
     * <code>string browserHref = 5;</code>
     */
    com.google.protobuf.ByteString
        getBrowserHrefBytes();

    /**
     * <code>string browserUseragent = 6;</code>
     */
    java.lang.String getBrowserUseragent();
    /**
     * <code>string browserUseragent = 6;</code>
     */
    com.google.protobuf.ByteString
        getBrowserUseragentBytes();

    /**
     * <code>string userName = 7;</code>
     */
    java.lang.String getUserName();
    /**
     * <code>string userName = 7;</code>
     */
    com.google.protobuf.ByteString
        getUserNameBytes();

    /**
     * <code>string userEmail = 8;</code>
     */
    java.lang.String getUserEmail();
    /**
     * <code>string userEmail = 8;</code>
     */
    com.google.protobuf.ByteString
        getUserEmailBytes();

    /**
     * <code>string level = 9;</code>
     */
    java.lang.String getLevel();
    /**
     * <code>string level = 9;</code>
     */
    com.google.protobuf.ByteString
        getLevelBytes();

    /**
     * <code>string logger = 10;</code>
     */
    java.lang.String getLogger();
    /**
     * <code>string logger = 10;</code>
     */
    com.google.protobuf.ByteString
        getLoggerBytes();

    /**
     * <code>map&lt;string, string&gt; tags = 11;</code>
     */
    int getTagsCount();
    /**
     * <code>map&lt;string, string&gt; tags = 11;</code>
     */
    boolean containsTags(
        java.lang.String key);
    /**
     * Use {@link #getTagsMap()} instead.
     */
    @java.lang.Deprecated
    java.util.Map<java.lang.String, java.lang.String>
    getTags();
    /**
     * <code>map&lt;string, string&gt; tags = 11;</code>
     */
    java.util.Map<java.lang.String, java.lang.String>
    getTagsMap();
    /**
     * <code>map&lt;string, string&gt; tags = 11;</code>
     */

    /* nullable */
java.lang.String getTagsOrDefault(
        java.lang.String key,
        /* nullable */
java.lang.String defaultValue);
    /**
     * <code>map&lt;string, string&gt; tags = 11;</code>
     */

    java.lang.String getTagsOrThrow(
        java.lang.String key);

    /**
     * <code>map&lt;string, string&gt; extra = 12;</code>
     */
    int getExtraCount();
    /**
     * <code>map&lt;string, string&gt; extra = 12;</code>
     */
    boolean containsExtra(
        java.lang.String key);
    /**
     * Use {@link #getExtraMap()} instead.
     */
    @java.lang.Deprecated
    java.util.Map<java.lang.String, java.lang.String>
    getExtra();
    /**
     * <code>map&lt;string, string&gt; extra = 12;</code>
     */
    java.util.Map<java.lang.String, java.lang.String>
    getExtraMap();
    /**
     * <code>map&lt;string, string&gt; extra = 12;</code>
     */

    /* nullable */
java.lang.String getExtraOrDefault(
        java.lang.String key,
        /* nullable */
java.lang.String defaultValue);
    /**
     * <code>map&lt;string, string&gt; extra = 12;</code>
     */

    java.lang.String getExtraOrThrow(
        java.lang.String key);

    /**
     * <code>string ip = 13;</code>
     */
    java.lang.String getIp();
    /**
     * <code>string ip = 13;</code>
     */
    com.google.protobuf.ByteString
        getIpBytes();

    /**
     * <code>string country = 14;</code>
     */
    java.lang.String getCountry();
    /**
     * <code>string country = 14;</code>
     */
    com.google.protobuf.ByteString
        getCountryBytes();

    /**
     * <code>string region = 15;</code>
     */
    java.lang.String getRegion();
    /**
     * <code>string region = 15;</code>
     */
    com.google.protobuf.ByteString
        getRegionBytes();

    /**
     * <code>string city = 16;</code>
     */
    java.lang.String getCity();
    /**
     * <code>string city = 16;</code>
     */
    com.google.protobuf.ByteString
        getCityBytes();

    /**
     * <code>float latitude = 17;</code>
     */
    float getLatitude();

    /**
     * <code>float longitude = 18;</code>
     */
    float getLongitude();

    /**
     * <code>uint32 count = 19;</code>
     */
    int getCount();

    /**
     * <code>string hashCode = 20;</code>
     */
    java.lang.String getHashCode();
    /**
     * <code>string hashCode = 20;</code>
     */
    com.google.protobuf.ByteString
        getHashCodeBytes();

    /**
     * <code>.lr.utils.Value messageArgs = 21;</code>
     */
    boolean hasMessageArgs();
    /**
     * <code>.lr.utils.Value messageArgs = 21;</code>
     */
    lr.utils.Utils.Value getMessageArgs();
  }

}
