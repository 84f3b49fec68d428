/*
 * Turns an object that serializes or deserializes whole JSON trees into a streaming TypeAdapter
 * for Gson. SingleTypeFactory checks each requested type against its token or hierarchy class. On
 * a match it builds a TreeTypeAdapter that holds whichever of the two interfaces the object
 * implements. Reading parses the stream into a tree and hands it to the deserializer, and writing
 * streams out the tree the serializer returns. Any side without a tree implementation goes to a
 * delegate adapter, which Gson looks up past this factory, once, and then caches. One inner
 * context object lets tree code call back into the same Gson for nested values.
 */
package com.google.gson.internal.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Adapts a tree-style adapter as a streaming TypeAdapter. Since the
 * tree adapter may be serialization-only or deserialization-only, this class
 * has a facility to lookup a delegate type adapter on demand.
 */
public final class TreeTypeAdapter<T> extends TypeAdapter<T> {
  /**
   * Serializer; null when the registered object does not implement JsonSerializer. In that case
   * writing goes to the delegate adapter.
   */
  private final JsonSerializer<T> a;
  /**
   * Deserializer; null when the registered object does not implement JsonDeserializer. In that
   * case reading goes to the delegate adapter.
   */
  private final JsonDeserializer<T> b;
  /**
   * c is the Gson that asked for this adapter. It does the delegate lookup and backs every nested
   * call made through the context f.
   */
  final Gson c;
  /**
   * d is the type being adapted. Its getType() goes to the serializer and deserializer, so a
   * parameterized token hands them the full generic type, not only the raw class.
   */
  private final TypeToken<T> d;
  /**
   * e is the factory that built this adapter. It is kept only so that getDelegateAdapter can skip
   * it.
   */
  private final TypeAdapterFactory e;

  /** The delegate is lazily created because it may not be needed. */
  private TypeAdapter<T> g;

  public TreeTypeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer,
      Gson gson, TypeToken<T> typeToken, TypeAdapterFactory factory) {
    this.a = serializer;
    this.b = deserializer;
    this.c = gson;
    this.d = typeToken;
    this.e = factory;
  }

  /**
   * A deserializer needs the whole value at once, so the stream is parsed into a tree before the
   * call. Without a deserializer, the stream goes straight to the delegate.
   */
  @Override public T read(JsonReader in) throws IOException {
    if (b == null) {
      return delegate().read(in);
    }
    // The whole next value is read into memory here, even one that turns out to be a JSON null.
    JsonElement value = Streams.parse(in);
    // A JSON null becomes a Java null without calling b, so a deserializer never receives a
    // JsonNull on this path.
    if (value.isJsonNull()) {
      return null;
    }
    // f is passed as the context, so the deserializer can decode nested values through the same
    // Gson.
    return b.deserialize(value, d.getType(), f);
  }

  @Override public void write(JsonWriter out, T value) throws IOException {
    // A null value is written by out.nullValue() and never reaches the serializer, so serializers need not
    // handle null.
    if (a == null) {
      delegate().write(out, value);
    } else if (value == null) {
      out.nullValue();
    } else {
      // The serializer builds its complete tree before any of it is written to out.
      Streams.write(a.serialize(value, d.getType(), f), out);
    }
  }

  /**
   * The delegate is looked up on first use and cached in g. Passing this adapter's own factory e
   * makes Gson skip it and return the next matching adapter, which avoids looping back into this
   * class.
   */
  private TypeAdapter<T> delegate() {
    TypeAdapter<T> delegate = g;
    // g is read once into a local, so the null check and the return use the same value.
    return delegate != null ? delegate : (g = c.getDelegateAdapter(e, d));
  }

  /**
   * A single context object serves as both the serialization and the deserialization context.
   */
  private final TreeTypeAdapter<T>.GsonContextImpl f = new GsonContextImpl();
  /**
   * Every method forwards to c, so nested values go through the full set of adapters on that Gson
   * instance.
   */
  private final class GsonContextImpl implements JsonSerializationContext, JsonDeserializationContext {
    @Override public JsonElement serialize(Object src) {
      return c.toJsonTree(src);
    }
    @Override public JsonElement serialize(Object src, Type typeOfSrc) {
      return c.toJsonTree(src, typeOfSrc);
    }
    @SuppressWarnings("unchecked")
    @Override public <R> R deserialize(JsonElement json, Type typeOfT) throws JsonParseException {
      // The cast is unchecked. The result is whatever c.fromJson gives for typeOfT, so asking for
      // a different R fails only where the caller assigns it.
      return (R) c.fromJson(json, typeOfT);
    }
  }

  /**
   * Returns a new factory that will match each type against {@code exactType}.
   */
  public static TypeAdapterFactory newFactory(TypeToken<?> exactType, Object typeAdapter) {
    // This is true only for a plain class token, where getType() and getRawType() are the same
    // object. For example, with List.class as the token, a later request for List<String> also
    // matches in create(), because its raw type is List.class.
    boolean matchRawType = exactType.getType() == exactType.getRawType();
    // The factory gets a token and no hierarchy class, so create() always takes the token branch.
    return new TreeTypeAdapter.SingleTypeFactory(typeAdapter, exactType, matchRawType, null);
  }

  /**
   * Each create() call that matches returns a new TreeTypeAdapter, and each such adapter finds its
   * own delegate lazily.
   */
  private static final class SingleTypeFactory implements TypeAdapterFactory {
    private final TypeToken<?> a;
    /**
     * c is the hierarchy class. It is used only when a is null, and then it matches the requested
     * raw type and all its subtypes.
     */
    private final Class<?> c;
    private final JsonSerializer<?> d;
    private final JsonDeserializer<?> e;
    /**
     * b is the matchRawType flag worked out in newFactory.
     */
    private final boolean b;

    SingleTypeFactory(Object typeAdapter, TypeToken<?> typeToken, boolean exact, Class<?> hierarchyType) {
      this.d = typeAdapter instanceof JsonSerializer
          ? (JsonSerializer<?>) typeAdapter : null;
      this.e = typeAdapter instanceof JsonDeserializer<?>
          ? (JsonDeserializer<?>) typeAdapter : null;
      // The object must implement at least one of the two interfaces; it may implement both.
      $Gson$Preconditions.checkArgument(d != null || e != null);
      this.a = typeToken;
      this.b = exact;
      this.c = hierarchyType;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // With no token, c must be non-null or this line throws. With a token, an equal token
      // matches, and so does a token whose raw type equals a's type, but only when b is set.
      boolean matches = a != null
          ? a.equals(type) || b && a.getType() == type.getRawType()
          : c.isAssignableFrom(type.getRawType());
      // Returning null tells Gson this factory does not handle the type. When d or e is null, the
      // cast keeps it null, so TreeTypeAdapter uses the delegate for that side.
      return matches
          ? new TreeTypeAdapter<T>(
          (JsonSerializer<T>) d, (JsonDeserializer<T>) e,
          gson, type, this)
          : null;
    }
  }
}
