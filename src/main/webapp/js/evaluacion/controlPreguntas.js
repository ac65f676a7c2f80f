/* Preguntas de examenes, autoexamenes y cuestionarios. */

/* Agregar pregunta: hay que elegir el tipo. */
function ValidarNuevaActividad(conAleatorias) {
	var formulario = document.getElementById('listaAct');
	if (formulario.tipoPregunta.value == '') {
		alert('Seleccione el tipo de pregunta');
		return;
	}
	formulario.submit();
}

/* Boton pulsado en la edicion de la pregunta (Aceptar, agregar o eliminar opciones...). */
function NomBP(boton) {
	$('#botonPress').val(boton);
}

/* Pregunta de cualquier tipo: al aceptar, texto, categoria y un puntaje que no pase de 10 en total.
   puntajeUsado: lo asignado en las demas preguntas (obligatorias, si hay aleatorias);
   obligatoriasLibres: cuantas preguntas obligatorias faltan. */
function validarPregunta(puntajeUsado, editar, aleatorias, obligatoriasLibres, conCategorias) {
	var formulario = document.getElementById('addPregunta');
	if (formulario.pregunta)
		formulario.pregunta.value = valorEditor('editorCKE');
	if ($('#botonPress').val() == 'Aceptar') {
		var texto = $.trim($('<div>').html(valorEditor('editorCKE')).text());
		if (editar && (texto == '' || texto == 'Escriba aqu\u00ed la pregunta')) {
			alert('Escriba la pregunta');
			return;
		}
		if (conCategorias && !$('#tipoCategoria').val()) {
			alert('Seleccione la categor\u00eda de la pregunta');
			return;
		}
		var obligatoria = !aleatorias || $('#tipoPregAO').val() != 'pregAleatoria';
		if (aleatorias && obligatoria && obligatoriasLibres <= 0) {
			alert('Ya est\u00e1n todas las preguntas obligatorias del examen');
			return;
		}
		if (formulario.puntuacion && obligatoria) {
			var puntaje = parseFloat(formulario.puntuacion.value);
			if (isNaN(puntaje) || puntaje <= 0) {
				alert('Ingrese el puntaje de la pregunta');
				return;
			}
			if (puntaje + puntajeUsado > 10) {
				alert('El puntaje total del examen no puede superar 10: quedan ' + (10 - puntajeUsado) + ' puntos');
				return;
			}
		}
	}
	formulario.submit();
}

function ValidarRA(puntaje, editar, aleatorias, obligatorias, categorias) { validarPregunta(puntaje, editar, aleatorias, obligatorias, categorias); }
function ValidarRC(puntaje, editar, aleatorias, obligatorias, categorias) { validarPregunta(puntaje, editar, aleatorias, obligatorias, categorias); }
function ValidarNC(puntaje, editar, aleatorias, obligatorias, categorias) { validarPregunta(puntaje, editar, aleatorias, obligatorias, categorias); }
function ValidarCF(puntaje, editar, aleatorias, obligatorias, categorias) { validarPregunta(puntaje, editar, aleatorias, obligatorias, categorias); }
function ValidarVF(puntaje, editar, aleatorias, obligatorias, categorias) { validarPregunta(puntaje, editar, aleatorias, obligatorias, categorias); }
function ValidarOM(puntaje, editar, aleatorias, obligatorias, categorias) { validarPregunta(puntaje, editar, aleatorias, obligatorias, categorias); }
function ValidarAT(puntaje, editar, aleatorias, obligatorias, categorias) { validarPregunta(puntaje, editar, aleatorias, obligatorias, categorias); }
function ValidarFT(puntaje, editar, aleatorias, obligatorias, categorias) { validarPregunta(puntaje, editar, aleatorias, obligatorias, categorias); }

/* Orden de las preguntas o de las categorias: la tabla vuelve actualizada. */
function actualizarTablaPreguntas(pagina) {
	$.get(pagina, function(html) {
		$('#tablaPreguntasEval').replaceWith(html);
	});
}

/* Nueva categoria: se guarda y vuelve la lista de categorias con la nueva elegida. */
function controlNuevaCategoria(pagina) {
	if ($.trim($('#nuevaCat [name=tituloCategoria]').val()) == '') {
		alert('Ingrese el t\u00edtulo de la categor\u00eda');
		return;
	}
	$.post(pagina, $('#nuevaCat').serialize(), function(html) {
		$('#nuevaCategoria').replaceWith(html);
		$('#dialogNuevaCategoria').modal('hide');
	});
}

/* Edicion de una categoria: titulo y la descripcion del editor. */
function ValidarCategoriaEdicion() {
	if ($.trim($('#editarCat [name=tituloCategoria]').val()) == '') {
		alert('Ingrese el t\u00edtulo de la categor\u00eda');
		return false;
	}
	$('#editarCat [name=descrCategoria]').val(valorEditor('editorCKE'));
	return true;
}

/* Borrado de las preguntas o de una categoria elegidas en la tabla: vuelve la tabla actualizada. */
function actualizarTablaPregElim(pagina) {
	actualizarTablaPreguntas(pagina);
}

function actualizarTablaCategElim(pagina) {
	actualizarTablaPreguntas(pagina);
}
