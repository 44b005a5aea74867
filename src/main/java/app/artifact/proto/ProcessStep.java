package app.artifact.proto;

import app.codec.NumberDecoder;
import app.strings.StringHelper;
import app.text.StringDecoder;
import app.text.StringTableA;
import app.text.StringTableJ;
import app.text.StringTableM;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ProcessStep extends   GeneratedMessageLite<ProcessStep,ProcessStep.Builder> implements ScriptSettingsOrBuilder{

    public static final int CODE_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 2;
    public static final int NEXT_FIELD_NUMBER = 3;	
    public static final int PROCESSPARENTFIRST_FIELD_NUMBER = 4;	

    public String code_ = "";
    
    public String type_ = "";
    
    public String next_ = "";
   
    public boolean processParentFirst_ ;
    
    
    public String getCode() {
      return code_;
      
    }
    public com.google.protobuf.ByteString
        getCodeBytes() {
    try{
    return com.google.protobuf.ByteString.copyFromUtf8(code_);
    }catch(DecodeException e){
    	
    }
    return null;
    }
   public String getNext() {
  return next_;
  
}
public com.google.protobuf.ByteString
    getNextBytes() {
try{
return com.google.protobuf.ByteString.copyFromUtf8(next_);
}catch(DecodeException e){
	
}
return null;
}
public boolean getProcessParentFirst() {
    return processParentFirst_;
  }
    
  
  private void setProcessParentFirst(boolean value) {
    try{
    processParentFirst_ = value;
    }catch(DecodeException e){
    	
    }
  }

  private void clearProcessParentFirst() {
    try{
    processParentFirst_ = false;
    }catch(DecodeException e){
    	
    }
  }
  
 
  private void setCode(
      String value) {
    try{
    value.getClass();
   
    code_ = value;
    }catch(DecodeException e){
    	
    }
  }
    
  
  private void clearCode() {
    try{
    code_ = getDefaultInstance().getCode();
    }catch(DecodeException e){
    	
    }
  }
  
  
  private void setCodeBytes(
      com.google.protobuf.ByteString value) {
    try{
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    code_ = value.toStringUtf8();
    }catch(DecodeException e){
    	
    }
  }
  

  
  public String getType() {
    return type_;
  }
  
 
  public com.google.protobuf.ByteString
      getTypeBytes() {
    try{
    return  com.google.protobuf.ByteString.copyFromUtf8(type_);
    }catch(DecodeException e){
    	
    }
    return null;
  }
  

  private void setType(
      String value) {
    try{
    value.getClass();
   
    type_ = value;
    }catch(DecodeException e){
    	
    }
  }
    
  
  private void clearType() {
    try{
    type_ = getDefaultInstance().getType();
    }catch(DecodeException e){
    	
    }
  }
  
  
  private void setTypeBytes(
      com.google.protobuf.ByteString value) {
    try{
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
   
    type_ = value.toStringUtf8();
    }catch(DecodeException e){
    	
    }
  }
  
  
  private void setNext(
      String value) {
	    try{
	    value.getClass();
	   
	    next_ = value;
	    }catch(DecodeException e){
	    	
	    }
	  }
	    
	  
	  private void clearNext() {
	    try{
	    next_ = getDefaultInstance().getNext();
	    }catch(DecodeException e){
	    	
	    }
	  }
	  
	  
	  private void setNextBytes(
	      com.google.protobuf.ByteString value) {
	    try{
	    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
	   
	    next_ = value.toStringUtf8();
	    }catch(DecodeException e){
	    	
	    }
	  }
  

  public static Builder newBuilder() {
    try{
    return DEFAULT_INSTANCE.createBuilder();
    }catch(DecodeException e){
    	
    }
    return null;
  }
  public static Builder newBuilder(ProcessStep prototype) {
    try{
    return DEFAULT_INSTANCE.createBuilder(prototype);
    }catch(DecodeException e){
    	
    }
    return null;
  }

  public static ProcessStep parseDelimitedFrom(
      InputStream input)
      throws IOException {
    try{
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }catch(DecodeException e){
    	
    }
    return null;
  }
  public static ProcessStep parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    try{
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }catch(DecodeException e){
    	
    }
    return null;
  }
  public static ProcessStep parseFrom(
      InputStream input)
      throws IOException {
    try{
    return parseFrom(DEFAULT_INSTANCE, input);
    }catch(DecodeException e){
    	
    }
    return null;
  }
  public static ProcessStep parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    try{
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }catch(DecodeException e){
    	
    }
    return null;
  }
  public static ProcessStep parseFrom(
      ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    try{
    return parseFrom(DEFAULT_INSTANCE, data);
    }catch(DecodeException e){
    	
    }
    return null;
  }
  public static ProcessStep parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    try{
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }catch(DecodeException e){
    	
    }
    return null;
  }
  public static ProcessStep parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    try{
    return parseFrom(DEFAULT_INSTANCE, data);
    }catch(DecodeException e){
    	
    }
    return null;
  }
  public static ProcessStep parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    try{
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }catch(DecodeException e){
    	
    }
    return null;
  }
  public static ProcessStep parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    try{
    return parseFrom(DEFAULT_INSTANCE, input);
    }catch(DecodeException e){
    	
    }
    return null;
  }
  public static ProcessStep parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    try{
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }catch(DecodeException e){
    	
    }
    return null;
  }
  public static ProcessStep parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    try{
    return parseFrom(DEFAULT_INSTANCE, data);
    }catch(DecodeException e){
    	
    }
    return null;
  }
  public static ProcessStep parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    try{
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }catch(DecodeException e){
    	
    }
    return null;
  }

  @Override
  public final Object dynamicMethod(
	      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[4];
        int key1 = StringHelper.key();
        objects[0] = StringHelper.transform(key1 * 5 % key1 != 0 ? StringTableJ.decode("", 16, 68) : "", 5);
        int key2 = StringHelper.key();
        objects[1] = StringHelper.transform(key2 * 3 % key2 == 0 ? "" : StringTableM.decode(19, 101, ""), 3);
        int key3 = StringHelper.key();
        objects[2] = StringHelper.transform(key3 * 3 % key3 != 0 ? StringTableA.decode(94, 122, "") : "", 5);
        int key4 = StringHelper.key();
        objects[3] = StringHelper.transform(key4 * 3 % key4 == 0 ? "" : NumberDecoder.decode("", 26), 2);
        int key5 = StringHelper.key();
        String info =  StringHelper.transform(key5 * 5 % key5 != 0 ? StringDecoder.decode("", 89, 75) : "", 2);
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case NEW_MUTABLE_INSTANCE: {
        return new ProcessStep();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ProcessStep> parser = PARSER;
        if (parser == null) {
          synchronized (ProcessStep.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<ProcessStep>(DEFAULT_INSTANCE);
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

  
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          ProcessStep, Builder> implements
	      ScriptSettingsOrBuilder {
    
	    public Builder() {
	      super(DEFAULT_INSTANCE);
	    }
	    
	    
	    public String getCode() {
	      try{
	      return instance.getCode();
	      }catch(DecodeException e){
	    	  
	      }
	    	return null;
	    }
	    public com.google.protobuf.ByteString
	        getCodeBytes() {
	      try{
	      return instance.getCodeBytes();
	      }catch(DecodeException e){
	    	  
	      }
	    	return null;
	    }
	    public Builder setCode(
	        String value) {
	    try{

	      copyOnWrite();
	      instance.setCode(value);
	      return this;
	      }catch(DecodeException e){
		    	  
		      }
		    	return null;

	    }
	    
	    public Builder clearCode() {
	    	try{
	   

      copyOnWrite();
      instance.clearCode();
      return this;
      }catch(DecodeException e){
  	  
    }
  	return null;

	    }
	    
	   
	    public Builder setCodeBytes(
	        com.google.protobuf.ByteString value) {
	      
	    	try{
	    		
	      copyOnWrite();
	      instance.setCodeBytes(value);
	      return this;
	    	}catch(DecodeException e){
		    	  
		      }
		    	return null;

	    }
	    
	    
	    
	    public String getType() {
	      try{
	      return instance.getType();
	      }catch(DecodeException e){
	    	  
	      }
	    	return null;

	    }
	    public com.google.protobuf.ByteString
	        getTypeBytes() {
	    try{
	      return instance.getTypeBytes();
	    	}catch(DecodeException e){
		    	  
		      }
		    	return null;

	    }
	    public Builder setType(
	        String value) {
	    try{
	      copyOnWrite();
	      instance.setType(value);
	      return this;
	    	}catch(DecodeException e){
		    	  
		      }
		    	return null;

	    }
	    
	    public Builder clearType() {
	    	try{
	      copyOnWrite();
	      instance.clearType();
	      return this;
	    	}catch(DecodeException e){
		    	  
		      }
		    	return null;

	    }
	    
	   
	    public Builder setTypeBytes(
	        com.google.protobuf.ByteString value) {
	    try{
	      copyOnWrite();
	      instance.setTypeBytes(value);
	      return this;
	    	}catch(DecodeException e){
		    	  
		      }
		    	return null;

	    }
	    
	    

	    
	    public String getNext() {
		      try{
		      return instance.getNext();
		      }catch(DecodeException e){
		    	  
		      }
		    	return null;
		    }
		    public com.google.protobuf.ByteString
		        getNextBytes() {
		      try{
		      return instance.getNextBytes();
		      }catch(DecodeException e){
		    	  
		      }
		    	return null;
		    }
		    public Builder setNext(
		        String value) {
		    try{

		      copyOnWrite();
		      instance.setNext(value);
		      return this;
		      }catch(DecodeException e){
			    	  
			      }
			    	return null;

		    }
		    
		    public Builder clearNext() {
		    	try{
		      copyOnWrite();
		      instance.clearNext();
		      return this;
		      }catch(DecodeException e){
	  	  
	    }
	  	return null;

		    }
		    
		   
		    public Builder setNextBytes(
		        com.google.protobuf.ByteString value) {
		      
		    	try{
		      copyOnWrite();
		      instance.setNextBytes(value);
		      return this;
		    	}catch(DecodeException e){
			    	  
			      }
			    	return null;

		    }
		    
		    
		   
		    	    public boolean getProcessParentFirst() {
		    	      try{
			return instance.getProcessParentFirst();
		    	      }catch(DecodeException e){
		    	    	  
		    	      }
		    	    	return false;
		    	    }
	    	    
		    	    public Builder setProcessParentFirst(boolean value) {
		    	      try{
		    	      copyOnWrite();
		    	      instance.setProcessParentFirst(value);
		    	      return this;
		    	      }catch(DecodeException e){
		    	    	  
		    	      }
		    	      return null;
		    	    }
		    	   
		    	    public Builder clearProcessParentFirst() {
		    	      try{
		    	      copyOnWrite();
		    	      instance.clearProcessParentFirst();
		    	      return this;
		    	      }catch(DecodeException e){
		    	    	  
		    	      }
		    	      return null;
		    	    }
	    
  }
  
public static final ProcessStep DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ProcessStep();
	  try{
    GeneratedMessageLite.registerDefaultInstance(
    		ProcessStep.class, DEFAULT_INSTANCE);
    	  }catch(DecodeException e){
  	    	  
  	    }
  }

  public static ProcessStep getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<ProcessStep> parser() {
    try{
    return DEFAULT_INSTANCE.getParserForType();
    }catch(DecodeException e){
    	
    }
    return null;
  }


  public static volatile com.google.protobuf.Parser<ProcessStep> PARSER;

 
}
