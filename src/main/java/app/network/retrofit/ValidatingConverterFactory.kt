/*
 * Runs a reflective check on each request and response body type before Gson gets it. It throws
 * IllegalArgumentException when a reachable class lacks RuntimeKeep and its name contains no
 * allowed package. Each lookup starts with an empty set, so results are not kept between lookups.
 * The walk follows type arguments, array components and declared fields.
 */
package app.network.retrofit

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.meltatec.arch.network.RuntimeKeep
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody

class ValidatingConverterFactory(
  val converterFactory: GsonConverterFactory
) : retrofit2.Converter.Factory() {

  override fun requestBodyConverter(
    type: Type,
    parameterAnnotations: Array<out Annotation>,
    methodAnnotations: Array<out Annotation>,
    retrofit: Retrofit
  ): Converter<*, RequestBody>? {
    TypeChecker.checkTypes(type, LinkedHashSet())
    return converterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
  }

  override fun responseBodyConverter(
    type: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit
  ): Converter<ResponseBody, *>? {
    TypeChecker.checkTypes(type, LinkedHashSet())
    return converterFactory.responseBodyConverter(type, annotations, retrofit)
  }
  object TypeChecker {
    fun checkTypes(type: Type, checkedSet: LinkedHashSet<Type>) {
      // Classes join the set before their fields are walked, so a class with a field of its own
      // type stops recursing.
      if (checkedSet.contains(type)) return
      // Wildcards, type variables and generic arrays match no branch, so Dto in List<? extends
      // Dto> goes unchecked.
      when (type) {
        is ParameterizedType -> {
          // Only the arguments are checked; List in List<Dto> is not.
          type.actualTypeArguments.forEach {
            checkTypes(it, checkedSet)
          }
        }
        is Class<*> -> {
          if (type.isPrimitive) return
          if (type.isArray) return checkTypes(type.componentType, checkedSet)
          val typeName = type.typeName
          for (skippedType in skippedTypes) {
            // Substring match: java.lang.String contains java.lang, so it and its fields are
            // skipped.
            if (typeName.contains(skippedType)) return
          }

          checkedSet.add(type)

          // Enums are recorded, but their fields are not walked.
          if (type.isEnum) return

          if (type.declaredAnnotations.none { it.annotationClass == RuntimeKeep::class }) {
            // An entry found anywhere in the name passes, so classes in subpackages of an entry
            // pass too.
            if (allowedPackages.none { typeName.contains(it) }) {
              throw IllegalArgumentException("${type.toString()} 가 난독화되는 패키지에 존재합니다.")
            }
          }

          // Only fields this class declares, static ones included, are walked; inherited fields
          // are not.
          type.declaredFields
            .filterNot { it.name.contains('$') || it.name == "CREATOR" }
            .forEach { field ->
              checkTypes(field.genericType, checkedSet)
            }
        }
      }
    }
  }

  companion object {
    @JvmField
    val allowedPackages: Set<String> = setOf(
      "com.meltatec.arch.user.entity",
      "com.meltatec.feature.ably.domain.dto",
      "com.meltatec.feature.ably.domain.entity",
      "com.meltatec.feature.commerce.domain.dto",
      "com.meltatec.feature.commerce.domain.entity",
      "com.meltatec.feature.ably.data.dao",
      "com.meltatec.feature.ralnenia_live.domain.entity",
      "com.meltatec.feature.ralnenia_live_broadcast.data.dao",
      "com.meltatec.feature.ixmerio_player.domain.entity",
      "com.meltatec.feature.ixmerio_player.data.dao",
      "com.meltatec.util.exception",
      "com.meltatec.feature.ablylog.data.dao",
      "com.meltatec.feature.config.aglobellatu.data.dao",
      "com.meltatec.feature.auth.data.dao",
      "com.meltatec.util.entity.logging",
      "com.meltatec.feature.aglo.domain.dto",
      "com.meltatec.feature.aglo.domain.entity",
      "com.meltatec.feature.aglo.data.dao"
    )

    @JvmField
    val skippedTypes: Set<String> = setOf(
      "java.lang",
      "java.util.Date",
      "android.os",
      "com.google.gson"
    )
  }
}
