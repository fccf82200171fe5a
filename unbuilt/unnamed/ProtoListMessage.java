/*
 * Parses, sizes and writes a protobuf-lite message. Its only known field is a repeated message
 * field 1 of EntryMessage items, and every other field is kept as raw unknown bytes. The parsing
 * constructor fills items and unknownFields from an InputReader. getSerializedSize and
 * isInitialized cache their answers in the memoized fields, and writeTo computes the size before
 * writing.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoListMessage extends LiteMessage {
   public static final MessageParser PARSER = new MessageParser(11);
   public static final ProtoListMessage DEFAULT_INSTANCE;
   /**
    * -1 means not yet checked, 0 false, 1 true.
    */
   public byte memoizedIsInitialized = -1;
   /**
    * -1 means not yet computed.
    */
   public int memoizedSerializedSize = -1;
   public final ByteChunk unknownFields;
   public List items;

   public ProtoListMessage(InputReader input, ExtensionLookup extensions) {
      try {
         // items starts as the shared immutable empty list and is replaced by an ArrayList only
         // when the first entry arrives.
         this.items = Collections.EMPTY_LIST;
         ByteChunkOutput unknownOutput = new ByteChunkOutput(0);
         OutputWriter unknownWriter = OutputWriter.newInstance(unknownOutput, 1);
         boolean done = false;
         boolean itemsMutable = false;

         try {
            while(!done) {
               try {
                  int tag = input.readTag();
                  // Tag 0 marks the end of input.
                  if (tag == 0) {
                     done = true;
                     continue;
                  }

                  // Tag 10 is field 1 with the length-delimited wire type; any other field is
                  // copied into the unknown-field writer, and a false return from skipField ends
                  // parsing.
                  if (tag != 10) {
                     if (input.skipField(tag, unknownWriter)) {
                        continue;
                     }

                     done = true;
                     continue;
                  }

                  if (!itemsMutable) {
                     this.items = new ArrayList();
                     itemsMutable = true;
                  }

                  this.items.add(input.readMessage(EntryMessage.PARSER, extensions));
               } catch (InvalidMessageException e) {
                  // The partly parsed message is attached to the exception before it propagates.
                  e.unfinishedMessage = this;
                  throw e;
               } catch (IOException e) {
                  InvalidMessageException wrapped = new InvalidMessageException(e.getMessage());
                  wrapped.unfinishedMessage = this;
                  throw wrapped;
               }
            }
         } catch (Throwable failure) {
            // Even on failure the list is frozen and the final unknownFields is assigned, so the
            // attached partial message is complete as far as it got.
            if (itemsMutable) {
               this.items = Collections.unmodifiableList(this.items);
            }

            try {
               unknownWriter.flush();
            } catch (IOException ignored) {
            } finally {
               this.unknownFields = unknownOutput.toChunk();
            }
            throw failure;
         }

         if (itemsMutable) {
            this.items = Collections.unmodifiableList(this.items);
         }

         try {
            unknownWriter.flush();
         } catch (IOException ignored) {
         } finally {
            this.unknownFields = unknownOutput.toChunk();
         }
      } catch (Throwable thrown) {
         // sneakyThrow rethrows any Throwable, checked or not, without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   public ProtoListMessage() {
      this.unknownFields = ByteChunk.EMPTY;
   }

   public ProtoListMessage(ProtoListMessageBuilder builder) {
      this.unknownFields = builder.unknownFields;
   }

   public static ProtoListMessageBuilder newBuilder(ProtoListMessage message) {
      ProtoListMessageBuilder builder = new ProtoListMessageBuilder(0);
      builder.items = Collections.EMPTY_LIST;
      builder.mergeFrom(message);
      return builder;
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         int itemsSize = 0;

         for(int i = 0; i < this.items.size(); ++i) {
            // Following protobuf encoding, each item adds its tag, length prefix and body; e.g. a
            // 3-byte item costs 1 + 1 + 3 = 5 bytes.
            itemsSize += OutputWriter.messageSize(1, (SerializableMessage)this.items.get(i));
         }

         size = this.unknownFields.size() + itemsSize;
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final MessageBuilder newBuilderForType() {
      ProtoListMessageBuilder builder = new ProtoListMessageBuilder(0);
      builder.items = Collections.EMPTY_LIST;
      return builder;
   }

   @Override
   public final MessageBuilder toBuilder() {
      return newBuilder(this);
   }

   @Override
   public final void writeTo(OutputWriter output) {
      // Fills the size cache before any item is written.
      this.getSerializedSize();

      for(int i = 0; i < this.items.size(); ++i) {
         output.writeMessage(1, (SerializableMessage)this.items.get(i));
      }

      output.writeRaw(this.unknownFields);
   }

   @Override
   public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
         return true;
      } else if (initialized == 0) {
         return false;
      } else {
         // One uninitialized item makes the whole message uninitialized; the answer is cached
         // either way.
         for(int i = 0; i < this.items.size(); ++i) {
            if (!((EntryMessage)this.items.get(i)).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // The default instance needs the empty list set here, since the no-argument constructor
      // leaves items null.
      DEFAULT_INSTANCE = new ProtoListMessage();
      DEFAULT_INSTANCE.items = Collections.EMPTY_LIST;
   }
}
