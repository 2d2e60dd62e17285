package com.belritra.datacapture.barcode

// The names ScannerView attaches its panels and floating shutter with.
internal typealias ProviderLambdaB = RightPanelProviderLambda
/**
 * These are plain aliases, so each name is the very same type as the lambda class it stands for.
 */
internal typealias ProviderLambdaC = FloatingButtonProviderLambda
internal typealias ProviderLambdaD = LeftPanelProviderLambda
