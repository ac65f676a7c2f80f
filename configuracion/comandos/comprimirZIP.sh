#!/bin/bash
# comprimirZIP.sh <carpeta contenedora> <archivo .zip> <carpetas o archivos dentro de ella...>
cd "$1" || exit 1
zip=$2
shift 2
zip -r -q "$zip" "$@"
