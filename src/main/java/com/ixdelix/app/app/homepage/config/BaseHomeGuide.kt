/*
 * Empty base: the Slim, SlimAlt, Community and VCertification guides extend it, overriding
 * guideTypes and extraModuleClasses.
 */
package com.ixdelix.app.app.homepage.config

abstract class BaseHomeGuide : HomeLayoutStrategy
