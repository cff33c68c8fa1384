package com.airbnb.network

/**
 * Other names the app's files use for the classes of this package. They are typealiases, not
 * subclasses, so that TypeResolver still finds the callback's type argument on the anonymous object
 * that is instantiated (a subclass would hide it behind its own type variable).
 */
typealias ResponseCallback<T> = Callback<T>
typealias ApiCallback<T> = Callback<T>
typealias ResultCallback<T> = Callback<T>
typealias HttpCallback<T> = Callback<T>
typealias X8b67acf8f4a0dec44e6df318<T> = Callback<T>

typealias X17284233cb998cd816fdf6e9 = NetworkException
typealias X3fd388245d36377d323eca72 = HttpClient
typealias X3134901b34eb18e14cd6b8fc = CachePolicy
typealias Xe980c1175660492b28a40fe6 = NetworkClient
typealias X4ee963309f5fb1546232a430 = MultipartCall
typealias X8360567c8b8b64dfc7db7177 = NetworkError
typealias X134c2969e1de2a803f14070a = Cancellable

typealias DownloadListener = DownloadCallback
typealias Xa465d506c0f84152e1fdec45 = DownloadCallback
typealias UploadCallback = ImageCallback
typealias Xaae28c1bf36e2221ea0c5a44 = ImageCallback
typealias FileRequestBody = UploadFile
typealias X062c2b9d51ecdfe89e637554 = UploadFile
internal typealias ResponseParser = ResponseDecoder
