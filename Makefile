.PHONY: test example
CP = build:/usr/share/java/kotlin-stdlib.jar:/usr/share/java/junit4.jar

test: build
	java -cp $(CP) org.junit.runner.JUnitCore sh.bourbon.gist_firebase.GistFirebaseInAppMessagingDisplayTest

build: $(shell find src stubs example -name '*.kt')
	kotlinc -cp $(CP) -d build $^

example: build
	java -cp $(CP) ExampleKt $(ARGS)
