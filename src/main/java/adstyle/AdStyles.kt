package adstyle

/** The look of a native ad template; the templates use their layout's own look. */
class AdStyles
