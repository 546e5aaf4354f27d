package com.raltemex.lib.deeplink

import java.util.regex.Pattern

/**
 * Turns a link template such as `https://www.example.{domain}/play/{asset_id}` into a regular
 * expression with one capturing group per `{name}` placeholder, in template order. The expression
 * is not anchored: [MatchingPattern.matches] finds it anywhere in a link, while the parameters are
 * only read from a link that it matches whole.
 */
object RegExMapper {

    /**
     * Finds the placeholders of a template; group 1 is the parameter name.
     */
    @JvmField
    val PARAM_PATTERN: Pattern = Pattern.compile("\\{([^{}]+)\\}")

    /**
     * A placeholder stands for one non-empty path segment or query value.
     */
    private const val PARAM_VALUE = "([^/?&#]+)"

    /**
     * An optional trailing slash and a trailing query or fragment are allowed after the template.
     */
    private const val TAIL = "/?(?:[?&#].*)?"

    fun toRegularEx(urlPattern: String): Pattern {
        val regEx = StringBuilder()
        val matcher = PARAM_PATTERN.matcher(urlPattern)
        var literalStart = 0
        while (matcher.find()) {
            if (matcher.start() > literalStart) {
                regEx.append(Pattern.quote(urlPattern.substring(literalStart, matcher.start())))
            }
            regEx.append(PARAM_VALUE)
            literalStart = matcher.end()
        }
        if (literalStart < urlPattern.length) {
            regEx.append(Pattern.quote(urlPattern.substring(literalStart)))
        }
        regEx.append(TAIL)
        return Pattern.compile(regEx.toString())
    }
}
