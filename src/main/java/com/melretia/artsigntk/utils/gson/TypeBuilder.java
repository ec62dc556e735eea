/*
 * Collects a raw class and its type arguments in the order added, then asks Gson for the
 * parameterised Type; List.class plus String.class gives List<String>.
 */
package com.melretia.artsigntk.utils.gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a parameterised type such as BaseResultEntry&lt;T&gt; for Gson from class tokens.
 */
public class TypeBuilder {
    private final Class<?> rawType;
    private final List<Type> typeParams = new ArrayList<>();

    private TypeBuilder(Class<?> rawType) {
        this.rawType = rawType;
    }

    public static TypeBuilder newInstance(Class<?> rawType) {
        return new TypeBuilder(rawType);
    }

    public TypeBuilder addTypeParam(Type type) {
        typeParams.add(type);
        return this;
    }

    public Type build() {
        // Gson rejects a number of arguments that does not match the raw type's type variables.
        return TypeToken.getParameterized(rawType, typeParams.toArray(new Type[0])).getType();
    }
}
