package D2;

import A2.i_2;

import C2.f_2;

import i2.r_2;

/**
 * Every typed encode call ends in encodeValue, so a subclass only supplies encodeValue and
 * encodeElement.
 */
public abstract class AbstractEncoder implements Encoder, CompositeEncoder {
   @Override
   public CompositeEncoder beginCollection(f_2 descriptor, int collectionSize) {
      // By default a collection opens like a structure, and collectionSize is not used.
      return EncoderDefaults.defaultBeginCollection((Encoder)this, descriptor, collectionSize);
   }

   @Override
   public void encodeLong(long value) {
      // encodeValue takes an Object, so primitives arrive boxed, for example a long as a Long.
      this.encodeValue(value);
   }

   @Override
   public void encodeString(String value) {
      r_2.e(value, "value");
      this.encodeValue(value);
   }

   public void encodeSerializableValue(i_2 serializer, Object value) {
      EncoderDefaults.defaultEncodeSerializableValue((Encoder)this, serializer, value);
   }

   @Override
   public final void encodeStringElement(f_2 descriptor, int index, String value) {
      r_2.e(descriptor, "descriptor");
      r_2.e(value, "value");
      // Each element method checks its arguments first, then writes nothing when encodeElement
      // returns false for that index.
      if (this.encodeElement(descriptor, index)) {
         this.encodeString(value);
      }

   }

   @Override
   public void encodeSerializableElement(f_2 descriptor, int index, i_2 serializer, Object value) {
      r_2.e(descriptor, "descriptor");
      r_2.e(serializer, "serializer");
      // Only descriptor and serializer are checked; a null value is passed through to the
      // serializer.
      if (this.encodeElement(descriptor, index)) {
         this.encodeSerializableValue(serializer, value);
      }

   }

   @Override
   public void encodeInt(int value) {
      this.encodeValue(value);
   }

   @Override
   public final void encodeLongElement(f_2 descriptor, int index, long value) {
      r_2.e(descriptor, "descriptor");
      if (this.encodeElement(descriptor, index)) {
         this.encodeLong(value);
      }

   }

   @Override
   public final void encodeDoubleElement(f_2 descriptor, int index, double value) {
      r_2.e(descriptor, "descriptor");
      if (this.encodeElement(descriptor, index)) {
         this.encodeDouble(value);
      }

   }

   @Override
   public void encodeDouble(double value) {
      this.encodeValue(value);
   }

   @Override
   public void encodeByte(byte value) {
      this.encodeValue(value);
   }

   @Override
   public void encodeEnum(f_2 enumDescriptor, int index) {
      r_2.e(enumDescriptor, "enumDescriptor");
      // Enums are written as their index. The descriptor is checked but does not change what is
      // written.
      this.encodeValue(index);
   }

   @Override
   public void encodeBoolean(boolean value) {
      this.encodeValue(value);
   }

   @Override
   public void encodeFloat(float value) {
      this.encodeValue(value);
   }

   @Override
   public final void encodeBooleanElement(f_2 descriptor, int index, boolean value) {
      r_2.e(descriptor, "descriptor");
      if (this.encodeElement(descriptor, index)) {
         this.encodeBoolean(value);
      }

   }

   @Override
   public void endStructure(f_2 descriptor) {
      r_2.e(descriptor, "descriptor");
   }

   @Override
   public final void encodeShortElement(f_2 descriptor, int index, short value) {
      r_2.e(descriptor, "descriptor");
      if (this.encodeElement(descriptor, index)) {
         this.encodeShort(value);
      }

   }

   @Override
   public final void encodeIntElement(f_2 descriptor, int index, int value) {
      r_2.e(descriptor, "descriptor");
      if (this.encodeElement(descriptor, index)) {
         this.encodeInt(value);
      }

   }

   @Override
   public void encodeChar(char value) {
      this.encodeValue(value);
   }

   @Override
   public final void encodeFloatElement(f_2 descriptor, int index, float value) {
      r_2.e(descriptor, "descriptor");
      if (this.encodeElement(descriptor, index)) {
         this.encodeFloat(value);
      }

   }

   @Override
   public CompositeEncoder beginStructure(f_2 descriptor) {
      r_2.e(descriptor, "descriptor");
      // Nested structures reuse this same encoder instance, so they share its state. endStructure
      // does nothing beyond its argument check.
      return (CompositeEncoder)this;
   }

   @Override
   public void encodeShort(short value) {
      this.encodeValue(value);
   }

   @Override
   public final void encodeByteElement(f_2 descriptor, int index, byte value) {
      r_2.e(descriptor, "descriptor");
      if (this.encodeElement(descriptor, index)) {
         this.encodeByte(value);
      }

   }

   @Override
   public final void encodeCharElement(f_2 descriptor, int index, char value) {
      r_2.e(descriptor, "descriptor");
      if (this.encodeElement(descriptor, index)) {
         this.encodeChar(value);
      }

   }

   public abstract void encodeValue(Object value);

   // Decides whether the element at the given index is written at all.
   public abstract boolean encodeElement(f_2 descriptor, int index);
}
