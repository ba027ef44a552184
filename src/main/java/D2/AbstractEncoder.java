/*
 * Every primitive, string and enum write in this encoder is boxed and sent to the single abstract
 * encodeValue, with an enum written as its index alone. Each element method first asks
 * encodeElement whether the element is written at all, and only then calls the matching
 * single-value method. beginStructure returns this same instance, so the elements of nested
 * structures also go through encodeValue. endStructure writes nothing unless overridden.
 * Collections open exactly like structures, and serializable values are handed to their
 * serializer, which calls back into these methods.
 */
package D2;

import A2.SerializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractEncoder implements Encoder, CompositeEncoder {
   @Override
   public CompositeEncoder beginCollection(SerialDescriptor descriptor, int collectionSize) {
      // collectionSize is ignored here; the default just calls beginStructure, which in this class
      // returns this.
      return EncoderDefaults.defaultBeginCollection(this, descriptor, collectionSize);
   }

   @Override
   public void encodeLong(long value) {
      // The long is boxed to a Long before it reaches encodeValue; the other primitive methods box
      // the same way.
      this.encodeValue(value);
   }

   @Override
   public void encodeString(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.encodeValue(value);
   }

   public void encodeSerializableValue(SerializationStrategy serializer, Object value) {
      // Hands control to the serializer, which writes its parts by calling back into this
      // encoder's methods.
      EncoderDefaults.defaultEncodeSerializableValue(this, serializer, value);
   }

   @Override
   public final void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      Intrinsics.checkNotNullParameter(value, "value");
      // When encodeElement returns false the value is dropped and nothing is written for this
      // index.
      if (this.encodeElement(descriptor, index)) {
         this.encodeString(value);
      }

   }

   @Override
   public void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      Intrinsics.checkNotNullParameter(serializer, "serializer");
      if (this.encodeElement(descriptor, index)) {
         // value is not null-checked, so null can reach the serializer.
         this.encodeSerializableValue(serializer, value);
      }

   }

   @Override
   public void encodeInt(int value) {
      this.encodeValue(value);
   }

   @Override
   public final void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      if (this.encodeElement(descriptor, index)) {
         this.encodeLong(value);
      }

   }

   @Override
   public final void encodeDoubleElement(SerialDescriptor descriptor, int index, double value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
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
   public void encodeEnum(SerialDescriptor enumDescriptor, int index) {
      Intrinsics.checkNotNullParameter(enumDescriptor, "enumDescriptor");
      // Only the index reaches the output; the descriptor is checked but not used, so index 2 is
      // written as the boxed Integer 2.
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
   public final void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      if (this.encodeElement(descriptor, index)) {
         this.encodeBoolean(value);
      }

   }

   @Override
   public void endStructure(SerialDescriptor descriptor) {
      // Writes no closing marker by default; a subclass that needs one has to override this.
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
   }

   @Override
   public final void encodeShortElement(SerialDescriptor descriptor, int index, short value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      if (this.encodeElement(descriptor, index)) {
         this.encodeShort(value);
      }

   }

   @Override
   public final void encodeIntElement(SerialDescriptor descriptor, int index, int value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      if (this.encodeElement(descriptor, index)) {
         this.encodeInt(value);
      }

   }

   @Override
   public void encodeChar(char value) {
      // The char is boxed as a Character, not turned into a number or a string.
      this.encodeValue(value);
   }

   @Override
   public final void encodeFloatElement(SerialDescriptor descriptor, int index, float value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      if (this.encodeElement(descriptor, index)) {
         this.encodeFloat(value);
      }

   }

   @Override
   public CompositeEncoder beginStructure(SerialDescriptor descriptor) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      // Returns the same encoder, so the element writes of a nested structure use this instance's
      // encodeElement and encodeValue.
      return this;
   }

   @Override
   public void encodeShort(short value) {
      this.encodeValue(value);
   }

   @Override
   public final void encodeByteElement(SerialDescriptor descriptor, int index, byte value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      if (this.encodeElement(descriptor, index)) {
         this.encodeByte(value);
      }

   }

   @Override
   public final void encodeCharElement(SerialDescriptor descriptor, int index, char value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      if (this.encodeElement(descriptor, index)) {
         this.encodeChar(value);
      }

   }

   /**
    * Sole sink for values in this class: it receives every boxed primitive, every string and every
    * enum index.
    */
   public abstract void encodeValue(Object value);

   // Decides whether the element at the given index is written at all.
   public abstract boolean encodeElement(SerialDescriptor descriptor, int index);
}
