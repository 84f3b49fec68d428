/*
 * Wraps the adapter for a declared type so that writing can switch to the adapter for the value's
 * actual class. Reading goes straight to the wrapped delegate. On write,
 * getRuntimeTypeIfMoreSpecific decides whether the value's class may be used at all. The choice
 * between the delegate and the runtime adapter then depends on which of them is Gson's reflective
 * adapter.
 */
package com.google.gson.internal.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Adapts values whose runtime type may differ from their declaration type.
 */
final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
  /**
   * context is used only for the runtime-type lookup in write.
   */
  private final Gson context;
  private final TypeAdapter<T> delegate;
  /**
   * type is the declared type. write compares it by identity with the type chosen at run time.
   */
  private final Type type;

  TypeAdapterRuntimeTypeWrapper(Gson gson, TypeAdapter<T> delegate, Type declaredType) {
    this.context = gson;
    this.delegate = delegate;
    this.type = declaredType;
  }

  /**
   * Reading always uses the declared-type delegate; the runtime type matters only when writing.
   */
  @Override public T read(JsonReader in) throws IOException {
    return delegate.read(in);
  }

  @Override public void write(JsonWriter out, T value) throws IOException {
    // Order of preference for choosing type adapters
    // First preference: a type adapter registered for the runtime type
    // Second preference: a type adapter registered for the declared type
    // Third preference: reflective type adapter for the runtime type (if it is a sub class of the declared type)
    // Fourth preference: reflective type adapter for the declared type

    TypeAdapter chosen = delegate;
    // The result differs from type only for a non-null value declared as Object, a type variable or a
    // plain Class. When it is the same object, the delegate is used without another lookup.
    Type runtimeType = getRuntimeTypeIfMoreSpecific(type, value);
    // Class objects are unique, so this identity test is false when the value's class equals the
    // declared class. For example, declared Object with an Integer value gives Integer.class,
    // which differs from Object.class, so the lookup runs.
    if (runtimeType != type) {
      // This lookup runs on every write whose runtime type differs from the declared one.
      TypeAdapter runtimeTypeAdapter = context.getAdapter(TypeToken.get(runtimeType));
      // Any adapter that is not the reflective one outranks the delegate.
      if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
        // The user registered a type adapter for the runtime type, so we will use that
        chosen = runtimeTypeAdapter;
      } else if (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
        // The user registered a type adapter for Base class, so we prefer it over the
        // reflective type adapter for the runtime type
        chosen = delegate;
      } else {
        // Use the type adapter for runtime type
        chosen = runtimeTypeAdapter;
      }
    }
    // For a null value no runtime type is taken, so chosen is still the delegate here.
    chosen.write(out, value);
  }

  /**
   * For example, declared Object with a String value gives String.class. A null value, or a
   * declared type such as List<String>, returns declared unchanged.
   */
  private Type getRuntimeTypeIfMoreSpecific(Type declared, Object value) {
    // A ParameterizedType or another generic form keeps the declared type, so its type arguments
    // are kept. A type variable or a Class gives way to the value's own class.
    if (value == null || (declared != Object.class &&
        !(declared instanceof TypeVariable<?>) &&
        !(declared instanceof Class<?>))) {
      return declared;
    }

    return value.getClass();
  }
}
